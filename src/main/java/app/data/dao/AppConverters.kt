package app.data.dao

/**
 * The type converters the DAOs name in @TypeConverters. Every stored column of this schema is a
 * plain TEXT or INTEGER, so no conversion is needed and the class holds none.
 */
class AppConverters
