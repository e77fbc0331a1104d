/*
 * Three states of a resource: still loading, loaded, or failed.
 */
package com.alrofen.transit.shared.mvp.domain.entities;

public enum ResourceState {
    LOADING,
    SUCCESS,
    ERROR
}
