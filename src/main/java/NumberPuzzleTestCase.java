/*
 * Checks a NumberPuzzle against expected values read from a file, one test case per line. main
 * splits each comma-separated line into flat int arrays. The constructor reshapes those arrays
 * into square matrices. runTestCase builds a puzzle from the expected tiles and compares its
 * tiles, its isolation from the caller's array, its solved state, its empty position and, for each
 * direction in DIRECTIONS, canSlide and slide. Checking stops at the first failure, whose message
 * is appended to result; if nothing fails, result reports success.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NumberPuzzleTestCase extends AssignmentTestCase {

  public static String DIRECTIONS = "URDL";
  private int[][] expectedTiles;
  private boolean expectedSolved;
  private int expectedEmptyRow;

  private int expectedEmptyCol;
  private int size;

  /**
   * One expected grid per direction, indexed like DIRECTIONS; null marks a direction in which no
   * slide is expected.
   */
  private int[][][] expectedSlideResults =
    new int[DIRECTIONS.length()][][];

  /**
   * Fills row-major, so element row*matSize+col goes to (row, col); for matSize 3, arr[5] lands at
   * row 1, column 2. arr needs at least matSize squared values.
   */
  private int[][] matrixFromArray(int[] arr, int matSize) {
    int[][] mat = new int[matSize][matSize];
    for (int row=0; row<matSize; row++)
       for (int col=0; col<matSize; col++)
    mat[row][col] = arr[row*matSize + col];
    return mat;
  }

  NumberPuzzleTestCase(int[] tiles, String solved,
         int emptyRow, int emptyCol,
         int[][] slideResults) {
    // The side length comes from the tile count, so 16 tiles give a 4 by 4 grid.
    size = (int) Math.round(Math.sqrt(tiles.length));
    expectedEmptyRow = emptyRow;
    expectedEmptyCol = emptyCol;
    expectedSolved = solved.equalsIgnoreCase("yes");
    expectedTiles = matrixFromArray(tiles,size);
    for (int slideDir=0; slideDir<DIRECTIONS.length(); slideDir++) {
      // An empty slide array means the slide in that direction is expected to be impossible.
      if (slideResults[slideDir].length > 0)
   expectedSlideResults[slideDir] = matrixFromArray(slideResults[slideDir],size);
      else
   expectedSlideResults[slideDir] = null;
    }
  }

  @Override
  protected boolean runTestCase() {
    boolean worked = true;
    result = "Test failed - ";
    // The puzzle receives the same array that is mutated below to test isolation.
    NumberPuzzle thePuzzle = new NumberPuzzle(expectedTiles);

    // The worked guard ends the loops at the first mismatch, so result holds a single message.
    for (int row=0; worked && row<expectedTiles.length; row++)
      for (int col=0; worked && col<expectedTiles[row].length; col++) {
   int actualTile = thePuzzle.getNum(row,col);
   if (actualTile != expectedTiles[row][col]) {
     worked = false;
     result += "Expected " + expectedTiles[row][col] +
       " at row " + row + " and column " + col + ". Found " +
       actualTile + " instead.";
   }
      }

    // Make sure the internal representation can't be
    // modified from the outside - by modifying the copy
    // we passed in, and then checking to make sure that
    // the contents never changed
    int old = expectedTiles[0][0];
    expectedTiles[0][0] = -1;
    for (int row=0; worked && row<expectedTiles.length; row++)
      for (int col=0; worked && col<expectedTiles[row].length; col++) {
   int actualTile = thePuzzle.getNum(row,col);
   int expectedTile = expectedTiles[row][col];
   if (row == 0 && col == 0) expectedTile = old;
   if (actualTile != expectedTile) {
     worked = false;
     result += "Internal representation vulnerable to " +
          "external changes";
   }
      }
    // The value is restored so the slide checks below compare against the real tiles.
    expectedTiles[0][0] = old;

    if (worked && thePuzzle.solved() != expectedSolved) {
      worked = false;
      result += "Expected puzzle solved " +
   expectedSolved + " but found instead " +
   thePuzzle.solved();
    }

    if (worked && (thePuzzle.emptyRow()!=expectedEmptyRow ||
      thePuzzle.emptyCol()!=expectedEmptyCol)) {
	worked = false;
	result += "Expected empty space at (" +
   expectedEmptyRow + "," +
   expectedEmptyCol + "), but found it at (" +
   thePuzzle.emptyRow() + "," +
   thePuzzle.emptyCol() + ")";
   }

    // Slots pair with the letters U, R, D, L in order. canSlide must match in both cases, so true
    // where false was expected also fails.
    for (int slideDir=0; worked && slideDir<DIRECTIONS.length(); slideDir++) {
      boolean expectedCanSlide = (expectedSlideResults[slideDir] != null);
      String dir = DIRECTIONS.substring(slideDir,slideDir+1);
      if (expectedCanSlide != thePuzzle.canSlide(dir)) {
   worked = false;
   result += "CanSlide incorrect for direction " + dir +
     ". Expected " + expectedCanSlide +
     " but found " + thePuzzle.canSlide(dir);
      }
      if (worked && expectedCanSlide) {
   NumberPuzzle slidePuzzle = thePuzzle.slide(dir);
   // This is a reference comparison, so slide must return a new puzzle object.
   if (slidePuzzle == thePuzzle) {
     worked = false;
     result += "Slide method returned a reference to the original puzzle";
   }
   else {
     int[][] expectedSlide = expectedSlideResults[slideDir];
     for (int row=0; worked && row<expectedTiles.length; row++)
       for (int col=0; worked && col<expectedTiles[row].length; col++) {
         int actualTile = slidePuzzle.getNum(row,col);
         if (actualTile != expectedSlide[row][col]) {
      worked = false;
      result += "Slide with dir " + dir + " incorrect. " +
        "Expected " + expectedSlide[row][col] +
        " at row " + row + " and column " + col + ". Found " +
        actualTile + " instead.";
         }
         // Checked after the slide so that any change slide made to the original puzzle is caught.
         if (worked && thePuzzle.getNum(row,col)!=expectedTiles[row][col]) {
      worked = false;
      result += "Slide method modified original puzzle at position ("
        + row + "," + col + ")";
         }
       }
   }
      }
    }

    if (worked) result = "Test Succeeded";

    return worked;
  }

  // Numbers separated by spaces; an empty field gives the empty array.
  private static int[] arrayFromField(String field) {
    field = field.trim();
    // A length-0 result is what the constructor reads as no slide possible in that direction.
    if (field.isEmpty()) return new int[0];
    String[] parts = field.split("\\s+");
    int[] arr = new int[parts.length];
    for (int i=0; i<parts.length; i++)
      arr[i] = Integer.parseInt(parts[i]);
    return arr;
  }

  // One case a line of the file named first, seven fields separated by commas: the tiles,
  // yes if solved, the empty row and column, then the tiles after each slide in DIRECTIONS.
  public static void main(String[] args) throws IOException {
    for (String line : Files.readAllLines(Paths.get(args[0]))) {
      // The limit -1 keeps a last field that is empty.
      String[] fields = line.split(",", -1);
      // The third field holds two numbers, the empty row and then the empty column.
      int[] empty = arrayFromField(fields[2]);
      int[][] slideResults = new int[DIRECTIONS.length()][];
      for (int slideDir=0; slideDir<DIRECTIONS.length(); slideDir++)
        slideResults[slideDir] = arrayFromField(fields[3 + slideDir]);
      NumberPuzzleTestCase testCase = new NumberPuzzleTestCase(arrayFromField(fields[0]),
        fields[1].trim(), empty[0], empty[1], slideResults);
      // The boolean result is ignored; only the message is printed, one line per case.
      testCase.runTestCase();
      System.out.println(testCase.result);
    }
  }

}
