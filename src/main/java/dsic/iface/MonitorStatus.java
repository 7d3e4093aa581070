/*
 * Records an object key, a validity flag and a status string. The status defaults to "Unknown"
 * unless given, and the one-argument constructor marks the object valid.
 */
package dsic.iface;

public class MonitorStatus {

    private Object objectKey = null;
    boolean isValid = false;
    private String objectStatus = null;

    private MonitorStatus() {
    }

    public MonitorStatus(Object objectKey) {
        this.objectKey = objectKey;
        this.objectStatus = "Unknown";
        this.isValid = true;
    }

    public MonitorStatus(Object objectKey, boolean isValid) {
        this.objectKey = objectKey;
        this.objectStatus = "Unknown";
        this.isValid = isValid;
    }

    public MonitorStatus(Object objectKey, boolean isValid, String objectStatus) {
        this.objectKey = objectKey;
        this.objectStatus = objectStatus;
        this.isValid = isValid;
    }
}
