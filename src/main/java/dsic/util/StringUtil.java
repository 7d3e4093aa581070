/*
 * Static helpers for strings that may be null: comparison, substring and replacement, display
 * formatting of date and time digits, truncation weighted by character width, zero padding, and a
 * sort order over numeric strings. Many methods turn null input into an empty string instead of
 * throwing. filter, equals and equalsIgnoreCase share this through the private toEmpty helper.
 * getDateFormat relies on putChar to insert separators, and every valueOf overload ends in the int
 * version. The class keeps no state besides its logger, which only getSortedIndex uses, for debug
 * output.
 */
package dsic.util;

import java.util.Arrays;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StringUtil {

	private static Logger logger = LoggerFactory.getLogger(StringUtil.class);


	/**
	 * Returns src unchanged, or "" when src is null.
	 */
	public static final String filter(String src) {
		String str = "";
		try {
			str = toEmpty(src);
		}  catch (Exception e) {
			e.printStackTrace();
		}

		return str;
    }

	/**
	 * Returns defString when src is null or empty, otherwise src.
	 */
	public static final String filter(String src, String defString) {
		String str = "";
		try {
			str = toEmpty(src);
		}  catch (Exception e) {
			e.printStackTrace();
		}

		if(equals(str, "")) return defString;

		return str;

    }

    /**
     *
     * @param str
     * @return -1:null
     */
	public static final int getLength(String str) {

		if(str == null) return -1;

		return str.length();

	}

	/**
	 * Both sides pass through toEmpty first, so null and "" count as equal: equals(null, "") is
	 * true.
	 */
	public static final boolean equals(String src, String dst){
		if(src == null && dst == null) return true;


		String src1 = StringUtil.toEmpty(src);
		String dst1 = StringUtil.toEmpty(dst);
		if (src1.equals(dst1))
			return true;
		else
			return false;
	}

	public static final boolean equalsIgnoreCase(String src, String dst){
		if(src == null && dst == null) return true;


		String src1 = StringUtil.toEmpty(src);
		String dst1 = StringUtil.toEmpty(dst);
		if (src1.equalsIgnoreCase(dst1))
			return true;
		else
			return false;
	}

	/**
	 * Any failure, such as a null str or indices out of range, is swallowed and gives "".
	 */
	public static final String substring(String str, int beginIndex, int endIndex){
		String strRtv = "";
		try{
			strRtv = str.substring(beginIndex, endIndex);
		}catch(Exception e){
		}
		return strRtv;
	}

	public static final String substring(String str, int beginIndex){
		String strRtv = "";
		try{
			strRtv = str.substring(beginIndex);
		}catch(Exception e){
		}
		return strRtv;
	}

	/**
	 * Inserts c before the character at offset1 and before the one at offset2 = offset1 + cnt2,
	 * and drops every space in the string, not just those near the insertion points. For
	 * "12345678" with 4 and 2 the result is "1234/56/78". When offset2 equals the length, only the
	 * first separator appears, because the loop never reaches that index: "123456" gives
	 * "1234/56".
	 */
	public static final String putChar(String str, char c, int offset1, int cnt2) {

		int offset2 = offset1+cnt2;
		// Returns the input untouched when offset2 lies beyond the string or is not positive.
		if(str.length() < offset2 || offset2 <= 0) return str;

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < str.length(); i++) {
			 char ctmp = str.charAt(i);

			 if ( i == offset1  || i == offset2 ) {
					sb.append(c);
			 }

			if (ctmp != ' ')
				sb.append(ctmp);
		}

		return sb.toString();
	}


	/**
	 * Removes every occurrence of g; a null str throws.
	 */
	public static final String delchar(String str, char g) {

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < str.length(); i++) {
			 char c = str.charAt(i);
			 if ( c  != g ) {
				sb.append(c);
			 }
		}

		return sb.toString();
	}


	/**
	 * Only 8-character input is formatted, as four, two and two characters joined by '/'. Any
	 * other non-empty value is returned as given.
	 */
	public static final String getDateFormat(String date) {
    	String retVal = "";
    	if (date == null || "".equals(date)) {
    		retVal = "";
    	} else if (date.length() == 8) {
        	retVal = putChar(date, '/', 4, 2);
        } else {
        	retVal = date;
        }
        return retVal;
    }

	public static final String getDateFormat(String date, char flag) {
    	String retVal = "";
    	if (date == null || "".equals(date)) {
    		retVal = "";
    	} else if (date.length() == 8) {
        	retVal = putChar(date, flag, 4, 2);
        } else {
        	retVal = date;
        }
        return retVal;
    }


	/**
	 * A 6-character value becomes "12:34:56" from "123456", and a 4-character value becomes
	 * "12:34" from "1234". Any other length gives "".
	 */
	public static final String getTimeFormat(String time) {

		if(time == null) return "";

    	String retVal = "";
        if (time.length() == 6) {
            retVal = time.substring(0, 2)+":"+
                     time.substring(2, 4)+":"+
                     time.substring(4);
        }

        if (time.length() == 4) {
            retVal = time.substring(0, 2)+":"+
                     time.substring(2, 4);
        }

        return retVal;
    }


	/**
	 * Splits on a literal delimiter. A null str gives null, an empty str gives an empty vector,
	 * and a missing or empty del gives the whole string as one element.
	 */
	public static final Vector<Object> getStrCut(String str, String del) {

	 	if(str == null ) return null;

	 	Vector<Object> result = new Vector<Object>();

		if  (str.equals("") ) {
			return result;
		}

		if  (del == null || del.equals("") ) {
			result.addElement(str);
			return result;
		}
		int t =0;

		// Each step resumes just after the delimiter that was found. A leading or doubled
		// delimiter yields empty elements, so "a,,b" gives "a", "", "b". A trailing delimiter ends
		// the loop with no empty last element, so "a,b," gives "a", "b".
		for (int f=0 ; f< str.length(); f=t+del.length()) {
			t = str.indexOf(del, f);
			if (t == -1)
				t = str.length();
			result.addElement(str.substring(f,t));
		}

		return result;
	 }

	 /**
	  * Delegates to String.replaceAll, so strFind is a regular expression and '$' or '\' in
	  * strReplace have special meaning. Use replaceString for a literal match.
	  */
	 public static final String replaceAll(String strOrg, String strFind, String strReplace) {
	 	String strReturn = strOrg.replaceAll(strFind, strReplace);
		return strReturn;
	 }

	 /**
	  * Matches literally, and after each replacement the search goes on after the inserted text.
	  * An empty searchString leaves target unchanged.
	  */
	 public static final String replaceString(String target, String searchString, String replaceString) {
		String retStr = target;
		int idx = 0;
		while (searchString.length() > 0 && (idx = retStr.indexOf(searchString, idx)) != -1) {
		retStr = retStr.substring(0, idx) + replaceString
		+ retStr.substring(idx + searchString.length());
		idx += replaceString.length();
		}
		return retStr;
	}


	 /**
	  * @param src 공백이 삭제될 스트링
	  * @return 공백이 없는 스트링
	  */
	 public static final String trim(String src) {
	 	if(src != null && src.length() > 0) return src.trim();
	 	return "";
	 }

	 /**
     * <pre>
     * 입력받은 문자열을 대문자로 변환한다.
     * </pre>
     * 
     * @param strInput  입력받은 String data
     * @return String 대문자로 변환시킨 문자열
     */
	public static final String toUpperCase(String strInput){
		if(strInput==null||strInput.length()<1){ // 입력받은 데이터가 null일때는 "" 반환
			return "";
		}else{
			return strInput.toUpperCase(); // 입력받은 문자열 영문,숫자의 대문자는 그대로 출력, 소문자는 대문자로 변환 후 출력
		}		
	}
	
	/**
     * <pre>
     * 입력받은 문자열을 소문자로 변환한다.
     * </pre>
     * 
     * @param strInput  입력받은 String data
     * @return String 소문자로 변환시킨 문자열
     */
	public static final String toLowerCase(String strInput){
		
		if(strInput==null||strInput.length()<1){ // 입력받은 데이터가 null일때는 "" 반환
			return "";
		}else{
			return strInput.toLowerCase(); // 입력받은 문자열 영문의 소문자는 그대로 출력, 대문자는 소문자로 변환 후 출력
		}
	}

	/**
	 * True only when every character is an ASCII digit, so signs and decimal points fail: "-1" and
	 * "1.5" both give false.
	 */
	public static final boolean isNumber(String strInput) {
		
		boolean isNumber = true;
		
		if(strInput == null || strInput.length() < 1) return false;
		
		for(int i=0; i<strInput.length() && isNumber; i++) {
			int val= strInput.charAt(i);
			if(!isDigit(val)) {
				isNumber = false;
			}
		}
		
		return isNumber;
	}
	
	/**
	 * 문자열의 각각의 문자에 대한 ASCII값이 숫자인지를 판단하는 메소드
	 *  
	 * @param val  ASCII값
	 * @return true 입력받은 문자열이 숫자형이면
	 *         false 입력받은 문자열은 숫자형이 아니면
	 */
	public static final boolean isDigit(int val) {
		
		int cc = val - 0x30;  // 16진수 문자열로 0 의 아스키코드 스트링이 48 즉 16진수로 0x30 이다.
		
		if((cc >= 0) && (cc <= 9)) {  // 예를 들어 9라면 아스키코드 값은 57 즉 16진수로 0x39 이므로 0x39 - 0x30 의 결과는 0x09(즉 10진수 9)가 되서 숫자범위를 의미한다.
			
			return true;
		} else {
			
			return false;
		}
		
	}
    
    
    /**
     * <pre>
     * 객체를 String으로 변환한다.
     * </pre>
     * 
     *  
     * @param obj 객체
     * @return String 객체를 String 타입으로 변환
     */
    public static final String toString(Object obj) {
    	
        String str = null;
        
        try { str = obj.toString(); } catch(Exception e) {} // obj의 toString 메소드에 입력
        
        return str; // String 타입을 리턴
        
    }
    
    /**
     * Each character above 0x7f counts as two units. A character is kept while the running count
     * is still below cut_size, so the last kept character may overshoot. For "abcdef" with
     * cut_size 4, four characters are kept, the total of 6 exceeds 4, and the result is "abcd..".
     * A negative cut_size returns msg as is, even when it is null, and 0 means 20.
     */
    public static final String getLimited(String msg, int cut_size){
    
       if(cut_size < 0)  return msg;

       if(cut_size == 0) cut_size = 20;

       if(msg == null || msg.length() == 0) return "";

       int strLength = 0;
       int byteLength = 0;

	   StringBuffer str = new StringBuffer();

       while(strLength < msg.length()){
       		if(byteLength < cut_size){
       			str.append(msg.substring(strLength, strLength+1));
       		}
        char c = msg.charAt(strLength++);
        byteLength++;
        if(c > 0x7f) byteLength++;

       }
       if(byteLength > cut_size) msg = str.toString() + ".." ;

       return msg;
    }

    /**
     * Same truncation as getLimited, except that a null or empty msg yields strPadding when it is
     * non-empty.
     */
    public static final String getLimited(String msg, int cut_size, String strPadding){

       if(cut_size < 0)  return msg;

       if(cut_size == 0) cut_size = 20;

       if(msg == null || msg.length() == 0) {
       		if(strPadding == null || strPadding.length() < 1) {
				return "";
			}
			return strPadding;
		}

       int strLength = 0;
       int byteLength = 0;

	   StringBuffer str = new StringBuffer();

       while(strLength < msg.length()){
       		if(byteLength < cut_size){
       			str.append(msg.substring(strLength, strLength+1));
       		}
        char c = msg.charAt(strLength++);
        byteLength++;
        if(c > 0x7f) byteLength++;

       }
       if(byteLength > cut_size) msg = str.toString() + ".." ;

       return msg;
    }

    /**
     * Behaves exactly like getLimited(msg, cut_size).
     */
    public static final String getLimitedString(String msg, int cut_size){

       if(cut_size < 0)  return msg;

       if(cut_size == 0) cut_size = 20;

       if(msg == null || msg.length() == 0) return "";

       int strLength = 0;
       int byteLength = 0;

	   StringBuffer str = new StringBuffer();

       while(strLength < msg.length()){
       		if(byteLength < cut_size){
       			str.append(msg.substring(strLength, strLength+1));
       		}
        char c = msg.charAt(strLength++);
        byteLength++;
        if(c > 0x7f) byteLength++;

       }
       if(byteLength > cut_size) msg = str.toString() + ".." ;

       return msg;
    }
    
    
    /**
     * A null obj or a value that does not parse becomes 0, so the result is all zeros.
     */
    public static final String valueOf(Object obj, int str_length) 
    throws NumberFormatException {

        int val = 0;

        try { val = Integer.parseInt(obj.toString()); } 
        catch(Exception e) {}

        return valueOf(val, str_length);
    }
    
    /**
     * Unlike the Object overload, an unparsable strVal throws NumberFormatException.
     */
    public static final String valueOf(String strVal, int str_length) 
    throws NumberFormatException {

        int val = Integer.parseInt(strVal);

        return valueOf(val, str_length);
    }
    

    /**
     * Pads with leading zeros to str_length, so 42 with 5 gives "00042". A longer value keeps its last
     * str_length characters, so 12345 with 3 gives "345".
     */
    public static final String valueOf(int val, int str_length) 
    throws NumberFormatException {

    	if ( str_length < 1) throw new NumberFormatException("target length cannot be 0 or minus value.");

		StringBuffer sbuff = new StringBuffer();
        String str = String.valueOf(val);
        int len = str.length();

        if (len <= str_length) {
			for(int i = len; i < str_length; i++) {
				sbuff.append("0");
			}
			sbuff.append(str);
		} else {
			sbuff.append(str.substring(len - str_length));
			// Truncation is reported on standard output, not through the logger.
			System.out.println("Alert : the return value of \"StringFormat.valueOf("+val+", "+str_length+")\" will be truncated!");
		}

        return sbuff.toString();
    }

    
    private static final String toEmpty(String strInput) {
    	if(strInput != null && strInput.length() > 0) return strInput;
    	return "";
    }
    
    /**
     * A negative or zero n yields "".
     */
    public static final String space(int n) {
    	StringBuffer sb = new StringBuffer();
    	for(int i = 0; n >= 0 && i < n; i++) sb.append(' ');
    	return sb.toString();
    }

    /**
     * For each position of the ascending order, returns the index of the input element that
     * belongs there. Nulls sort first, then empty strings, then numbers. For {"3", null, "", "1"}
     * the result is {1, 2, 3, 0}. A non-numeric entry throws NumberFormatException.
     */
    public static int[] getSortedIndex(String[] input) throws NumberFormatException {
    	
    	int[] dataInt = new int[input.length];
    	int[] indexInt = new int[input.length];
    	
    	boolean[] consumed = new boolean[input.length];

    	// null -> MIN_VALUE, empty -> MIN_VALUE + 1, number n -> n, so negative numbers stay apart
    	for(int i = 0; i < input.length; i++) {
    		consumed[i] = false;
    		if(input[i] == null) {
        		dataInt[i] = Integer.MIN_VALUE;
    		} else if ("".equals(input[i])) {
    			dataInt[i] = Integer.MIN_VALUE + 1;
    		} else {
        		// A non-empty entry that is not an integer throws here, before any sorting.
        		dataInt[i] = Integer.parseInt(input[i]);
    		}
    	}
    
    	if (logger.isDebugEnabled()) logger.debug("Origin data : " + Arrays.toString(input));
    	
    	Arrays.sort(dataInt);
    	
    	if (logger.isDebugEnabled()) logger.debug("Indexed data: " + Arrays.toString(dataInt));
    	
    	// Each sorted value is mapped back to the first input position holding that value that is
    	// not yet consumed. Equal values therefore keep their input order, and no input index is
    	// returned twice.
    	for(int i = 0; i < dataInt.length; i++) {

        	boolean isBreak = false;
    		
    		switch(dataInt[i]) {
    		
    		case Integer.MIN_VALUE:
    			
    			for(int offs = 0; !isBreak && offs < consumed.length; offs++) {
    				if(input[offs] == null && !consumed[offs]) {
    					consumed[offs] = true;
    					indexInt[i] = offs;
    					isBreak = true;
    				}
    			}
    			
    			break;
    			
    		case Integer.MIN_VALUE + 1:
    			for(int offs = 0; !isBreak && offs < consumed.length; offs++) {
    				if(input[offs] != null && input[offs].length() == 0 && !consumed[offs]) {
    					consumed[offs] = true;
    					indexInt[i] = offs;
    					isBreak = true;
    				}
    			
    			}
    			
    			break;
    			
    		default:
    			
    			for(int offs = 0; !isBreak && offs < consumed.length; offs++) {
    				// Entries are parsed again here to compare with the sorted value, so the pass
    				// costs a parse per element per position.
    				if(input[offs] != null && input[offs].length() > 0 && Integer.parseInt(input[offs]) == dataInt[i] && !consumed[offs]) {
    					consumed[offs] = true;
    					indexInt[i] = offs;
    					isBreak = true;
    				}
    			}
    			
    			break;
    			
    		}
    		
    	}

    	if (logger.isDebugEnabled()) {
     		StringBuffer sbuff = new StringBuffer();
    		sbuff.append("Sorted data : ");
    		// The log line lists the input values in sorted order by reading them through
    		// indexInt.
    		for(int i = 0; input != null && i < input.length; i++) {
    			if(i > 0) sbuff.append(", ");
    			sbuff.append(input[indexInt[i]]);
    		}
    		logger.debug(sbuff.toString());
    	}

    	if (logger.isDebugEnabled()) logger.debug("Sorted index: " + Arrays.toString(indexInt));

    	return indexInt;
    	
    }
    
}
