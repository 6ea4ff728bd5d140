/*
 * Wraps GetMenuData as the single data field of a menu request.
 */
package com.cymero.mobile.data.menu.entity

class GetMenuRequest (var data: GetMenuData)
