/*
 * Contract for the road create, edit, save and delete actions, each returning a result name.
 */
package it.quaderen.apsadmin.rn;

public interface IRoadNetworkAction {

    public String newRoad();

    public String edit();

    public String save();

    public String delete();

    public String trash();

}
