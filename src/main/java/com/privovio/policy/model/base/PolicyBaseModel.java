/*
 * Empty public class with no fields or methods of its own.
 */
package com.privovio.policy.model.base;

public class PolicyBaseModel {
}
