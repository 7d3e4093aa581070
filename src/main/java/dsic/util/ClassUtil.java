/*
 * Finds the folder a class was loaded from, by turning its code source location into a File.
 */
package dsic.util;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Class-path helpers.
 */
public final class ClassUtil {

	/**
	 * Returns the folder of the class-path entry the class was loaded from (the folder itself
	 * for a classes folder, the jar's folder for a jar), ending with the path separator.
	 */
	public static String getClassLoadedDir(Class<?> clazz) {
		try {
			File f = new File(clazz.getProtectionDomain().getCodeSource().getLocation().toURI());
			// A jar location is a file, so /app/lib/x.jar gives /app/lib plus the separator; a
			// classes folder is used as it is.
			if (f.isFile())
				f = f.getParentFile();
			return f.getPath() + File.separator;
		} catch (URISyntaxException e) {
			// Wrapped in an unchecked exception so callers need not declare URISyntaxException.
			throw new IllegalStateException("Cannot locate " + clazz.getName(), e);
		}
	}
}
