package reflect

import kotlin.reflect.KDeclarationContainer as Declaration

/**
 * Declares no members of its own beyond those of Declaration.
 */
interface ClassDescriptor : Declaration
