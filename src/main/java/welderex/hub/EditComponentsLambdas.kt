/*
 * Holds seven shared composable lambdas, and each one forwards to one of the ModulesEditLambda
 * objects. Because each is a property, callers reuse the same lambda instance as a content slot.
 * Only backIconLambda draws anything; the other objects have empty bodies.
 */
package welderex.hub

import androidx.compose.runtime.Composable

public object EditComponentsLambdas {
  public val editLambda1: @Composable () -> Unit = @Composable {
      ModulesEditLambda1()
    }

  /**
   * Forwards to ModulesEditLambda2, which draws the black back icon.
   */
  public val backIconLambda: @Composable () -> Unit = @Composable  {
      ModulesEditLambda2()
    }

  public val editLambda3: @Composable () -> Unit = @Composable {
      ModulesEditLambda3()
    }

  public val editLambda4: @Composable () -> Unit = @Composable {
      ModulesEditLambda4()
    }

  public val editLambda5: @Composable () -> Unit = @Composable {
      ModulesEditLambda5()
    }

  public val editLambda6: @Composable () -> Unit = @Composable {
      ModulesEditLambda6()
    }

  public val editLambda7: @Composable () -> Unit = @Composable {
      ModulesEditLambda7()
    }
}
