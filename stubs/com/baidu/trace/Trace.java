package com.baidu.trace;

/** Stand-in for a Baidu trace: the entity (e.g. an order) whose points it gathers. */
public class Trace {

    private final String entityName;

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
