// The base of a grader's test case: runTestCase checks one case and leaves its text in result.
public abstract class AssignmentTestCase {

  protected String result;

  protected abstract boolean runTestCase();

}
