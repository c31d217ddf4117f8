/*
 * Declares an empty class with no fields, arguments or methods.
 */
package com.privovio.application.event

class AppEventTag
