package reflect

import kotlin.reflect.KDeclarationContainer

/**
 * Declares no members of its own beyond those of KDeclarationContainer.
 */
interface ClassDescriptor : KDeclarationContainer
