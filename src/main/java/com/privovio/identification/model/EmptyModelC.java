package com.privovio.identification.model;

// Empty placeholder type.
public class EmptyModelC {
}
