/*
 * Empty class with no fields, constructor arguments or behaviour.
 */
package com.privovio.network.stub

class EmptyStub
