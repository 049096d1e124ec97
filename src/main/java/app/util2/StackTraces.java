/*
 * Formats a throwable and its cause chain as text, starting with the deepest cause and then each
 * wrapper as " Caused by: ", ending with the throwable passed in. Only the frame lines of each
 * throwable are kept. Frames an inner throwable shares at the same distance from the end with its
 * wrapper are dropped, so repeated outer frames appear once, under the wrapper.
 */
package app.util2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class StackTraces {

  /**
   * Used both to split printed traces into lines and to join the output.
   */
  public static final String lineSeparator = System.getProperty("line.separator");

  public static String formatThrowable(Throwable exception) {
    List<Throwable> throwables = new ArrayList<>();
    Throwable exp = exception;
    do {
      // Stops at the end of the chain or at a throwable already seen, so a cyclic cause chain
      // ends. A null argument leaves the list empty, and get(length - 1) then throws.
      if (exp == null || throwables.contains(exp)) { break; }
      throwables.add(exp);
      exp = exp.getCause();
    } while (true);

    int length = throwables.size();
    List<String> finalStrings = new ArrayList<>();

    // Starts from the deepest cause. Each pass trims it against the next wrapper and then emits
    // it.
    List<String> previousLines = getStackTraceLines(throwables.get(length - 1));
    while (--length >= 0) {
      List<String> currentLines;
      if (length != 0) {
        currentLines = getStackTraceLines(throwables.get(length - 1));
        removeCommonFrames(previousLines, currentLines);
      } else {
        currentLines = previousLines;
      }
      if (length == throwables.size() - 1) {
        finalStrings.add(throwables.get(length).toString());
      } else {
        finalStrings.add(" Caused by: " + throwables.get(length).toString());
      }

      // Adds the lines of the throwable at index length, already trimmed against its wrapper, or
      // untrimmed for the outermost one.
      finalStrings.addAll(previousLines);
      previousLines = currentLines;
    }

    StringBuilder builder = new StringBuilder();
    for (String str : finalStrings) {
      builder.append(str).append(lineSeparator);
    }

    return builder.toString();
  }

  public static List<String> getStackTraceLines(Throwable throwable) {
    StringWriter writer = new StringWriter();

    throwable.printStackTrace(new PrintWriter(writer, true));

    String stackTrace = writer.toString();
    // StringTokenizer treats each separator character as a delimiter and skips empty tokens, so
    // "\r\n" still splits cleanly.
    StringTokenizer tokenizer =
        new StringTokenizer(stackTrace, lineSeparator);

    List<String> lines = new ArrayList<>();

    boolean skipping = false;
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      int at = token.indexOf("at");
      // A frame is a line whose text before the first "at" is blank, e.g. "\tat a.B.c(B.java:5)".
      // Header lines contain "at" only after other text, so they are not frames.
      if (at != -1 && token.substring(0, at).trim().isEmpty()) {
        skipping = true;
        lines.add(token);
        continue;
      }

      // The first non-frame line after frames have begun, such as "Caused by:" or "... 3 more",
      // ends the scan. Only this throwable's own frames are returned.
      if (skipping) { return lines; }
    }

    return lines;
  }

  /**
   * Walks both lists from the end in step and removes equal entries from the first list only. It
   * keeps comparing after a mismatch, e.g. [a,b,c] against [x,b,c] leaves [a].
   */
  public static void removeCommonFrames(List<String> currentLines, List<String> parentLines) {
    int currentLineIndex = currentLines.size() - 1;
    int parentLineIndex = parentLines.size() - 1;

    while (currentLineIndex >= 0 && parentLineIndex >= 0) {
      String currentLine = currentLines.get(currentLineIndex);
      String parentLine = parentLines.get(parentLineIndex);

      if (currentLine.equals(parentLine)) {
        // Removing at the current index leaves lower indices unchanged, so the backward walk stays
        // aligned.
        currentLines.remove(currentLineIndex);
      }

      currentLineIndex--;
      parentLineIndex--;
    }
  }
}
