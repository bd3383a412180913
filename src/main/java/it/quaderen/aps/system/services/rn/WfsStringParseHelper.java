/*
 * Reads a whole WFS capabilities XML stream into memory and removes the ows:ExtendedCapabilities
 * block. After every outputFormat parameter opening tag it inserts two ows:Value elements for GML
 * 2.1.2 and 3.1.1. The result comes back as a new in-memory stream, and the input stream is
 * consumed and closed.
 */
package it.quaderen.aps.system.services.rn;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WfsStringParseHelper {

	/**
	 * The cut runs on the text as read, and the insertion then runs on the cut result. Both
	 * reading and getBytes use the platform default charset.
	 */
	public InputStream wsfCheckAndAdapter(InputStream is) throws IOException {

		String extendedCapabilitiesTagS = "<ows:ExtendedCapabilities>";
		String extendedCapabilitiesTagE = "</ows:ExtendedCapabilities>";
		String tag1 = "<ows:Parameter name='outputFormat'>";
		String tag2 = "<ows:Value>text/xml; subtype=gml/2.1.2</ows:Value>";
		String tag3 = "<ows:Value>text/xml; subtype=gml/3.1.1</ows:Value>";
		StringBuilder stringXml = this.readData(is);
		is.close();

		StringBuffer sb = new StringBuffer(stringXml);
		sb = searchAndCutExtendedCapabilitiesTag(extendedCapabilitiesTagS, extendedCapabilitiesTagE, stringXml, sb);
		sb = this.searchEndAddWfsOutputFormat(tag1, tag2, tag3, sb);
		ByteArrayInputStream byteArrayIS = new ByteArrayInputStream(sb.toString().getBytes());
		return new DataInputStream(byteArrayIS);

	}

	/**
	 * After each occurrence of tag, appends search and then add, and continues scanning the text
	 * after the tag. For example, "A<t>B<t>C" with values X and Y becomes "A<t>XYB<t>XYC", and any
	 * values already present follow the inserted ones.
	 */
	private StringBuffer searchEndAddWfsOutputFormat(String tag, String search, String add, StringBuffer stringXml) {
		
		StringBuffer sb = new StringBuffer(stringXml);
		StringBuffer finalXml = new StringBuffer();
		boolean done = false;
		while (!done) {

			int tagPosition = sb.indexOf(tag);

			if (tagPosition != -1) {

				StringBuffer sb1 = new StringBuffer(
						sb.substring(0, +tagPosition + tag.length()));				
				finalXml = finalXml.append(sb1).append(search).append(add);
				
				sb = new StringBuffer(
						sb.substring(tagPosition + tag.length(), sb.length()));

			} else if (sb != null) {
				
				finalXml = finalXml.append(sb);
				done = true;
			}

		}

		return finalXml;
	}

	/**
	 * Uses the first start tag and the first end tag, dropping everything from the start tag
	 * through the end of the end tag. For example, "a<S>x</S>b" becomes "ab". If either tag is
	 * absent, the sb passed in is returned unchanged.
	 */
	private StringBuffer searchAndCutExtendedCapabilitiesTag(String tag1, String tag2, StringBuilder stringXml,
			StringBuffer sb) {

		int firstPosition = stringXml.indexOf(tag1);
		if (firstPosition != -1) {

			int endTagPosition = stringXml.indexOf(tag2);

			if (endTagPosition != -1) {

				sb = new StringBuffer(stringXml.substring(0, firstPosition))
						.append(new StringBuffer(
								stringXml.substring(endTagPosition + tag2.length(), stringXml.length())));

			}
		}

		return sb;
	}

	/**
	 * Appends "\n" after each line, so "\r\n" endings become "\n" and a trailing newline is always
	 * added.
	 */
	private StringBuilder readData(InputStream is) throws IOException {
		BufferedReader reader;
		reader = new BufferedReader(new InputStreamReader(is));

		StringBuilder stringXml = new StringBuilder();
		String line = null;

		while ((line = reader.readLine()) != null) {
			stringXml.append(line + "\n");
		}

		is.close();
		reader.close();
		return stringXml;
	}

}
