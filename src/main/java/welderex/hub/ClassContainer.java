/*
 * Kotlin declaration container that also returns a Java Class through getJClass.
 */
package welderex.hub;

import kotlin.reflect.KDeclarationContainer;

public interface ClassContainer extends KDeclarationContainer {

    Class getJClass();

}
