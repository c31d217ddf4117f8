package com.privovio.data.models;

/**
 * A result that also carries the organisation revision the server answered with, so a later
 * request can ask for changes since then.
 */
public class JsonResultWithRevision<T> extends JsonResult<T> {

    public String organization_revision;
}
