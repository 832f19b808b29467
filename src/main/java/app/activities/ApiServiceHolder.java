/*
 * Holds a single function, supplied as a MultiCaseFunction and exposed only through its
 * OneArgFunction type.
 */
package app.activities;

import app.auth3.MultiCaseFunction;

import functions.OneArgFunction;

public final class ApiServiceHolder {
    public final OneArgFunction repository;

    public ApiServiceHolder(MultiCaseFunction apiService) {
        this.repository = apiService;
    }
}
