package com.baidu.trace;

/** Stand-in for a Baidu trace: the service and the entity (e.g. an order) whose points it gathers. */
public class Trace {

    private final long serviceId;
    private final String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this(serviceId, entityName);
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }
}
