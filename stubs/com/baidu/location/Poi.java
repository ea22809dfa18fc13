package com.baidu.location;

/** Stand-in for a point of interest that comes with a Baidu location fix. */
public class Poi {

    private final String id;
    private final String name;
    private final String addr;
    private final String tags;

    public Poi(String id, String name, String addr, String tags) {
        this.id = id;
        this.name = name;
        this.addr = addr;
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getTags() {
        return tags;
    }
}
