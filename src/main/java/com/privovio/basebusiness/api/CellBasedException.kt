/*
 * IOException subclass that signals the cell-based endpoint lookup failed.
 */
package com.privovio.basebusiness.api

import java.io.IOException

class CellBasedException : IOException()
