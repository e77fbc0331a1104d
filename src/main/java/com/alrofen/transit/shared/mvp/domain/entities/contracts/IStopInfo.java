/*
 * A located item that also lists its line ids and human-readable line ids.
 */
package com.alrofen.transit.shared.mvp.domain.entities.contracts;

import java.util.List;

public interface IStopInfo extends IItem, ILocalizable {
    List<String> getLineIds();

    List<String> getHumanLineIds();
}
