/*
 * Real-time stop data that exposes only the id of its stop.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

public interface IStopRealTimeData {
    String getStopId();
}
