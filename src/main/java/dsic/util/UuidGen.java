package dsic.util;

import java.rmi.server.UID;

public class UuidGen {
    /**
     * Returns the string form of a newly created java.rmi.server.UID.
     */
    public static String getUniqueId()
    {
	 // A UID is unique only with respect to the host that generates it.
	 UID userId = new UID();
	 return userId.toString();
    }
}
