/*
 * The public map passes its input straight to the subclass's protected doMap and adds nothing
 * else.
 */
package request

abstract class RequestMapper<T, R> {
  fun map(input: T): R {
    return doMap(input)
  }

  protected abstract fun doMap(input: T): R
}
