/*
 * An empty final class with no fields or methods.
 */
package com.cymero.mobile.data.order.entity;

public final class OrderEntityConstants {
}
