/*
 * A result handler whose variant records which constructor built it: 0 for the input and output
 * form, 1 for the two-stage form.
 */
package ads.core;

public final class ResultSink implements ResultHandler
{
  public final int variant;
  
  public ResultSink(TaskOwner owner, TaskInput input, TaskOutput output)
  {
    variant = 0;
  }
  
  /**
   * Both branches cast value to TaskResult. A non-null value of any other type therefore throws
   * ClassCastException, while null passes.
   */
  public final void onResult(Object value)
  {
    switch (variant)
    {
    case 0: 
      {
        TaskResult result = (TaskResult)value;
        return;
      }
    default: 
      {
        TaskResult result = (TaskResult)value;
        return;
      }
    }
  }
  
  public ResultSink(TaskOwner owner, TaskStage first, TaskStage second)
  {
    variant = 1;
  }
}
