/*
 * Empty marker type; ImageOptions.Builder may hold one as its transformation.
 */
package com.privovio.basebusiness.image

interface Transformation
