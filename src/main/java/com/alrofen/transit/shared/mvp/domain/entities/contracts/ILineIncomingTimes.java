/*
 * A line id, a destination and a list of times in seconds.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

import java.util.List;

public interface ILineIncomingTimes {
    String getLineId();

    String getDestination();

    List<Long> getSecondsList();
}
