/*
 * Contract for an action that exposes a list of integer road ids.
 */
package it.quaderen.apsadmin.rn;

import java.util.List;

public interface IRoadNetworkFinderAction {

    public List<Integer> getRoadIds();

}
