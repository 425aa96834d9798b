/*
 * Checks InterestsMapper.mapInterests on sets of interest ids. The four ids in the first check map
 * to the same names, while hobby, home and travel all collapse into one "lifestyle". An unknown id
 * such as "gardening" is left out. Results with several entries are compared as sets, since the
 * order of a HashSet input is not fixed.
 */
package com.brimevel.screenstash.model;

import static org.junit.Assert.assertEquals;

import com.brimevel.screenstash.model.mapper.InterestsMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class InterestsMapperTest {

    @Test
    public void idsMapAndLifestyleMerges() {
        assertEquals(new HashSet<>(Arrays.asList("entertainment", "health", "relationship", "animal")),
                new HashSet<>(InterestsMapper.mapInterests(new HashSet<>(
                        Arrays.asList("entertainment", "health", "relationship", "animal")))));
        assertEquals(Collections.singletonList("lifestyle"),
                InterestsMapper.mapInterests(new HashSet<>(Arrays.asList("hobby", "home", "travel"))));
    }

    @Test
    public void unknownIdsAreSkipped() {
        assertEquals(Collections.singletonList("news"),
                InterestsMapper.mapInterests(new HashSet<>(Arrays.asList("news", "gardening"))));
    }
}
