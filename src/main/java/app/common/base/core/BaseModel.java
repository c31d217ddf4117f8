package app.common.base.core;

/**
 * Marks a class whose members are injected through an Injectable.
 */
public interface BaseModel {
}
