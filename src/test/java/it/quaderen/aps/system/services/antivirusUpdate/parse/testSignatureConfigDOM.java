/*
 * Checks that SignatureConfigDOM turns a sample configuration with one directory and two
 * signatures into two patterns. Each pattern must carry the expected date pattern, indexes,
 * extension and constant strings. The single test builds the parser from an inline XML string and
 * reads each pattern back by id from the resulting map.
 */
package it.quaderen.aps.system.services.antivirusUpdate.parse;

import it.quaderen.aps.system.services.antivirusUpdate.SignatureConfig;
import it.quaderen.aps.system.services.antivirusUpdate.helper.SignaturePattern;

import java.util.Set;

import junit.framework.TestCase;

public class testSignatureConfigDOM extends TestCase {

    /**
     * Both signatures sit in one directory element; the parser ignores the name attributes on the
     * contains elements and keeps only their text.
     */
    private final String XML = "" +
        "<signatures>" +
        "	<directory name=\"SYMANTEC\" descr=\"directory destinata alle definizioni dei prodotti Symantec\">" +
        "		<signature id=\"endpoint32\" descr=\"symantec endpoint protection 32 bit\">" +
        "			<date pattern=\"ddMMyy\" >" +
        "				<startIndex>0</startIndex>" +
        "				<endIndex>7</endIndex>" +
        "			</date>" +
        "			<extension>def</extension>" +
        "			<constants>" +
        "				<contains name=\"endName\">v5i32.</contains>" +
        "			</constants>" +
        "		</signature>" +
        "		<signature id=\"endpoint64\" descr=\"symantec endpoint protection 64 bit\">" +
        "			<date pattern=\"yyyyMMdd\" >" +
        "				<startIndex>0</startIndex>" +
        "				<endIndex>7</endIndex>" +
        "			</date>" +
        "			<extension>exe</extension>" +
        "			<constants>" +
        "				<contains name=\"endName\">v5i64.</contains>" +
        "				<contains name=\"endName\">-048-</contains>" +
        "			</constants>" +
        "		</signature>" +
        "	</directory>" +
        "</signatures>";
    
    public void testGetItems() throws Throwable {
        try {
            // This object execute the parsing of the xml 
            SignatureConfigDOM subDOM = new SignatureConfigDOM( XML );
            SignatureConfig subC = subDOM.getConfig();
            assertNotNull( subC );
            // Two entries confirm that each signature carrying an id becomes exactly one map
            // entry.
            assertEquals( 2, subC.getConfig().size() );
            
            SignaturePattern pattern = subC.getConfig().get( "endpoint64" );
            assertNotNull( pattern );
            assertEquals( "yyyyMMdd", pattern.getDatePattern() );
            assertEquals( "exe", pattern.getExtension() );
            assertEquals( 0, pattern.getStartIndex() );
            assertEquals( 7, pattern.getEndIndex() );
            // For endpoint64 both distinct constants must survive, showing that every child of
            // constants is collected into the set.
            Set<String> keys = pattern.getElement();
            assertNotNull( keys );
            assertEquals( 2, keys.size() );
            assertTrue( keys.contains( "v5i64." ) );
            assertTrue( keys.contains( "-048-" ) );
            
            pattern = subC.getConfig().get( "endpoint32" );
            assertNotNull( pattern );
            assertEquals( "ddMMyy", pattern.getDatePattern() );
            assertEquals( "def", pattern.getExtension() );
            assertEquals( 0, pattern.getStartIndex() );
            assertEquals( 7, pattern.getEndIndex() );
            keys = pattern.getElement();
            assertNotNull( keys );
            assertEquals( 1, keys.size() );
            assertTrue( keys.contains( "v5i32." ) );
            
        } catch (Throwable t) {
            // The throwable is rethrown unchanged, so JUnit reports the original error.
            throw t;
        }
    }

}
