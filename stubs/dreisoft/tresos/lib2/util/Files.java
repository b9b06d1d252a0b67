/*
 * Stand-in for the host tool's file helpers.
 */
package dreisoft.tresos.lib2.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Files {

	public static void mkParentDirs(File file) {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
	}

	public static void close(FileWriter writer) throws IOException {
		if (writer != null) {
			writer.close();
		}
	}

	public static byte[] read(File file) throws IOException {
		return java.nio.file.Files.readAllBytes(file.toPath());
	}
}
