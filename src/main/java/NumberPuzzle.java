// A square sliding-tile puzzle; 0 is the empty space.
public class NumberPuzzle {

  // For each of NumberPuzzleTestCase.DIRECTIONS, the step from the empty space to the tile
  // that moves into it: U takes the tile below, R the one on the left, D above, L on the right.
  private static final int[] ROW_STEP = {1, 0, -1, 0};
  private static final int[] COL_STEP = {0, -1, 0, 1};

  private int[][] tiles;
  private int emptyRow;
  private int emptyCol;

  public NumberPuzzle(int[][] tiles) {
    // A copy of its own, so later changes to the caller's array don't reach it.
    this.tiles = new int[tiles.length][];
    for (int row=0; row<tiles.length; row++) {
      this.tiles[row] = tiles[row].clone();
      for (int col=0; col<tiles[row].length; col++)
        if (tiles[row][col] == 0) {
          emptyRow = row;
          emptyCol = col;
        }
    }
  }

  public int getNum(int row, int col) {
    return tiles[row][col];
  }

  // Solved reads 1, 2, ..., n*n-1 in row order; the modulo makes the last cell 0.
  public boolean solved() {
    int n = tiles.length;
    for (int row=0; row<n; row++)
      for (int col=0; col<n; col++)
        if (tiles[row][col] != (row*n + col + 1) % (n*n))
          return false;
    return true;
  }

  public int emptyRow() {
    return emptyRow;
  }

  public int emptyCol() {
    return emptyCol;
  }

  public boolean canSlide(String dir) {
    int slideDir = NumberPuzzleTestCase.DIRECTIONS.indexOf(dir);
    int row = emptyRow + ROW_STEP[slideDir];
    int col = emptyCol + COL_STEP[slideDir];
    return row >= 0 && row < tiles.length && col >= 0 && col < tiles.length;
  }

  // A new puzzle with the move made; this one stays as it is.
  public NumberPuzzle slide(String dir) {
    int slideDir = NumberPuzzleTestCase.DIRECTIONS.indexOf(dir);
    NumberPuzzle moved = new NumberPuzzle(tiles);
    moved.emptyRow = emptyRow + ROW_STEP[slideDir];
    moved.emptyCol = emptyCol + COL_STEP[slideDir];
    moved.tiles[emptyRow][emptyCol] = tiles[moved.emptyRow][moved.emptyCol];
    moved.tiles[moved.emptyRow][moved.emptyCol] = 0;
    return moved;
  }

}
