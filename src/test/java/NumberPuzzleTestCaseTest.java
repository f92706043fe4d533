/*
 * Tests for NumberPuzzleTestCase. One test checks that runTestCase stops at the first failing
 * check and leaves that message in result. The other runs main on cases.txt while capturing
 * standard output.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class NumberPuzzleTestCaseTest {

  /**
   * The empty space sits in the centre, at (1,1).
   */
  private static final int[] MIDDLE = {1, 2, 3, 4, 0, 5, 6, 7, 8};
  private static final int[] SOLVED = {1, 2, 3, 4, 5, 6, 7, 8, 0};
  /**
   * Boards after sliding U, R, D and L from MIDDLE, in that order; for example, U moves the 7
   * below the space up into it.
   */
  private static final int[][] MIDDLE_SLIDES = {
    {1, 2, 3, 4, 7, 5, 6, 0, 8}, {1, 2, 3, 0, 4, 5, 6, 7, 8},
    {1, 0, 3, 4, 2, 5, 6, 7, 8}, {1, 2, 3, 4, 5, 0, 6, 7, 8}};

  private static String run(NumberPuzzleTestCase testCase) {
    testCase.runTestCase();
    return testCase.result;
  }

  @Test
  public void reportsTheFirstFailure() {
    assertEquals("Test failed - Expected puzzle solved true but found instead false",
      run(new NumberPuzzleTestCase(MIDDLE, "YES", 1, 1, MIDDLE_SLIDES)));
    assertEquals("Test failed - Expected empty space at (0,0), but found it at (1,1)",
      run(new NumberPuzzleTestCase(MIDDLE, "no", 0, 0, MIDDLE_SLIDES)));
    // The space is on the bottom edge, so nothing can slide up.
    assertEquals("Test failed - CanSlide incorrect for direction U. Expected true but found false",
      run(new NumberPuzzleTestCase(SOLVED, "yes", 2, 2, new int[][] {
        MIDDLE, {1, 2, 3, 4, 5, 6, 7, 0, 8}, {1, 2, 3, 4, 5, 0, 7, 8, 6}, {}})));
    // The expected U board is really the R result, so the first difference is at (1,0): 0 was
    // expected but 4 was found.
    assertEquals("Test failed - Slide with dir U incorrect. Expected 0 at row 1 and column 0. Found 4 instead.",
      run(new NumberPuzzleTestCase(MIDDLE, "no", 1, 1, new int[][] {
        MIDDLE_SLIDES[1], MIDDLE_SLIDES[1], MIDDLE_SLIDES[2], MIDDLE_SLIDES[3]})));
  }

  @Test
  public void mainGradesEveryCaseOfTheFile() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      NumberPuzzleTestCase.main(new String[] {"cases.txt"});
    } finally {
      System.setOut(stdout);
    }
    // The expected output is one success line for each line of cases.txt.
    String expected = ("Test Succeeded" + System.lineSeparator())
      .repeat(Files.readAllLines(Paths.get("cases.txt")).size());
    assertEquals(expected, out.toString());
  }

}
