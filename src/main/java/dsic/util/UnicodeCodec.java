package dsic.util;

import java.util.ArrayList;
import java.util.List;

public class UnicodeCodec {

	/**
	 * Emits each char as a backslash-u prefix plus its hex code without zero padding. A null str
	 * yields "".
	 */
	public static String encodeString(String str) throws Exception {

		String uni = "";

		for (int i = 0; str != null && i < str.length(); i++) {

			try {
				char chr = str.charAt(i);
				String hex = Integer.toHexString(chr);
	
				uni = uni + "\\u" + hex;
				 
			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}
		}
		
		return uni;

	}

	/**
	 * Returns null when no backslash-u marker is present. Text before the first marker is dropped,
	 * and each piece between markers must be valid hex or NumberFormatException is thrown.
	 */
	public static String decodeString(String uni) throws Exception {

		if (uni == null) return null;

		try {
			int index = uni.indexOf("\\u");

			if (index < 0) return null;
			
			List<String> list = new ArrayList<String>();
			String item = null;
			String str = uni;
			
			while (index >= 0) {

				str = str.substring(index+2);
				index = str.indexOf("\\u");
				
				if (index > 0) 
					item = str.substring(0, index);
				else 
					item = str;

				if (item != null && item.trim().length() >= 1) {
					list.add(item);
				}		
			}
			
			StringBuilder decoded = new StringBuilder();
			for (String s : list) {
				int x = Integer.parseInt(s, 16);
				decoded.append((char)x);
			}
			
			return decoded.toString();
			
		} catch (Exception ex) {

			ex.printStackTrace();
			throw ex;

		} 

	}

}
