/*
 * Returns the text after the last '/' of a path, so "a/b.png" gives "b.png", and returns "" when
 * the path has no slash.
 */
package imageutil;

public final class FileNames {
	
	public static String getFileName(final String path) {
		
		String fileName = "";
		
		int lastIndex = path.lastIndexOf("/");
		
		if(lastIndex != -1) { fileName = path.substring(lastIndex + 1); }
		
		return fileName;
	}
}
