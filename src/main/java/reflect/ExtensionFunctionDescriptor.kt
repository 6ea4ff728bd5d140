/*
 * Narrows FunctionDescriptor to a Unit result; V appears in no member here.
 */
package reflect

interface ExtensionFunctionDescriptor<in V> : FunctionDescriptor<Unit>
