/*
 * Contract for fetching the ids of employees whose category position starts with one of the given
 * codes, or with none of them.
 */
package it.quaderen.aps.system.services.newsletter.distributionlist;

import java.util.List;
import java.util.Set;

public interface IDistributionListDAO {

    public List<Integer> searchEmployeeByCategoryPosition(Set<String> allowedCategoryPositions, boolean isPositionIncluded);
	
}
