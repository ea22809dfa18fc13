package com.baidu.navisdk.ui.routeguide.model;

/** Stand-in for a lane item of Baidu car navigation guidance (the stand-in sends none). */
public class RGLineItem {
}
