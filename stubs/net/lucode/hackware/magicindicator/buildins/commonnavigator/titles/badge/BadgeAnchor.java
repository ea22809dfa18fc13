package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Stand-in for MagicIndicator 1.7.0's BadgeAnchor: the edges of a title's text a badge is placed from. */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
