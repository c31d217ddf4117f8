/*
 * Date type constructed from separate year, month and day integers.
 */
package com.privovio.visitor.model

class VisitorDate(year: Int, month: Int, day: Int)
