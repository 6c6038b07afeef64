/*
 * Exports scripts grouped by type as a zip archive. It first writes each script as a UTF-8 ".js"
 * file in a fresh temporary directory, with one subdirectory per ScriptType name. It then collects
 * every regular file under that directory into the static fileList with a recursive walk, and
 * streams each one into a ZipOutputStream. The temporary tree is removed afterwards by a
 * depth-first delete. generateZipFileName builds a timestamped path in the system temp directory,
 * suitable as the zipFile argument.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

public class ScriptsZipUtils {

    /**
     * Chunk size for copying each temp file into the zip stream; one read fills at most this many
     * bytes.
     */
    private static final int BUFFER_SIZE = 1024;
    private static final String SCRIPT_FILE_EXTENSION = ".js";
    private static final String TEMP_DIR_PREXIX = "scripts_";
    /**
     * Collects the files found by generateFileList. Because it is static and shared across calls,
     * zip clears it before each walk, and its paths stay in it after zip returns.
     */
    private static List<File> fileList = new ArrayList<>();
    private final static Logger logger = Logger.getLogger(ScriptsZipUtils.class.getName());

    /**
     * Builds a path in java.io.tmpdir from the current local time; month, day, hour and minute are
     * appended zero padded to two digits, so two calls within the same minute return the same name.
     */
    public static String generateZipFileName() {
        String tmp = System.getProperty("java.io.tmpdir");
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        DateTime dt = new DateTime(now);
        sb.append(tmp);
        sb.append("/");
        sb.append(TEMP_DIR_PREXIX);
        sb.append(dt.getYear());
        sb.append(String.format("%02d", dt.getMonthOfYear()));
        sb.append(String.format("%02d", dt.getDayOfMonth()));
        sb.append("-");
        sb.append(String.format("%02d", dt.getHourOfDay()));
        sb.append(String.format("%02d", dt.getMinuteOfHour()));
        sb.append(".zip");
        return sb.toString();
    }

    /**
     * A script named "login" under type X ends up as zip entry "X/login.js". IOExceptions are
     * reported through Exceptions.printStackTrace instead of thrown, so the caller gets no failure
     * signal and the archive may be left partly written. Files.createFile fails when the file
     * already exists, so two scripts with the same name under one type stop the export at the
     * second one.
     */
    public static void zip(Map<ScriptType, List<Script>> scripts, String zipFile) {

        byte[] buffer = new byte[BUFFER_SIZE];
        Path mainDir = null;
        try {

            // Creating one big temprary directory
            mainDir = Files.createTempDirectory(TEMP_DIR_PREXIX);

            for (ScriptType type : scripts.keySet()) {

                // The enum constant's name becomes the first path segment of every entry for that
                // type.
                Path scriptTypeDir = Paths.get(mainDir.toAbsolutePath() + File.separator + type.name());
                Files.createDirectory(scriptTypeDir);

                for (Script script : scripts.get(type)) {

                    Path scriptPath = Paths.get(scriptTypeDir.toAbsolutePath() + File.separator + script.getName() + SCRIPT_FILE_EXTENSION);
                    Files.createFile(scriptPath);
                    // Closing the writer here flushes the text to disk before the files are read
                    // back for zipping.
                    try (PrintWriter pw = new PrintWriter(scriptPath.toFile(), "UTF-8")) {
                        pw.write(script.getScript());
                    }
                }
            }

            // Without this clear, the paths from an earlier call would be zipped again.
            fileList.clear();
            generateFileList(mainDir);

            // FileOutputStream overwrites an existing file at zipFile.
            try (FileOutputStream fos = new FileOutputStream(zipFile);
                    ZipOutputStream zos = new ZipOutputStream(fos)) {

            for (File file : fileList) {

                // Entry names are the paths of the temp files relative to the temporary directory.
                ZipEntry ze = new ZipEntry(mainDir.relativize(file.toPath()).toString().replace(File.separatorChar, '/'));
                zos.putNextEntry(ze);

                try (FileInputStream in = new FileInputStream(file)) {

                int len = 0;

                // read returns -1 at end of file, so the > 0 test ends the copy.
                while ((len = in.read(buffer)) > 0) {
                    zos.write(buffer, 0, len);
                }
                }
                // The entry must be closed before the next putNextEntry starts another.
                zos.closeEntry();
            }
            }
            
            // Logs the absolute temp paths that were zipped; the finally block deletes them right
            // after.
            logger.info(fileList.toString());

        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        } finally {
            // The temp directory is removed whether or not the zip was written.
            if (mainDir != null) {
                try {
                    deleteDirectory(mainDir.toFile());
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Deletes depth-first: children first, then the directory once list() shows it is empty.
     * File.delete reports failure only through its return value, which is ignored here, so
     * leftovers raise nothing.
     */
    private static void deleteDirectory(File file)
            throws IOException {

        if (file.isDirectory()) {

            if (file.list().length == 0) {
                file.delete();
            } else {

                String files[] = file.list();

                for (String temp : files) {
                    //construct the file structure
                    File fileDelete = new File(file, temp);
                    //recursive delete
                    deleteDirectory(fileDelete);
                }

                // Re-checks emptiness because a child may have failed to delete; in that case the
                // directory stays.
                if (file.list().length == 0) {
                    file.delete();
                }
            }

        } else {

            file.delete();
        }
    }

    /**
     * Adds every non-directory path under mainDir to fileList in listFiles order. Directories add
     * nothing themselves, so a type with an empty script list gives an empty folder that gets no
     * zip entry.
     */
    private static void generateFileList(Path mainDir) {

        File srcDir = mainDir.toFile();

        if (srcDir.isDirectory()) {

            File[] files = srcDir.listFiles();
            for (File file : files) {
                generateFileList(file.toPath());
            }

        } else {
            fileList.add(srcDir);
        }
    }

}
