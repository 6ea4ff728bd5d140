package reflect

/**
 * Declares no members of its own beyond those of Declaration.
 */
interface ClassDescriptor : Declaration
