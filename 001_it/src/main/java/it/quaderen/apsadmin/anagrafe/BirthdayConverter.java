package it.quaderen.apsadmin.anagrafe;

import com.opensymphony.xwork2.conversion.TypeConversionException;
import com.taldaza.aps.util.DateConverter;

import java.util.Date;
import java.util.Map;

import org.apache.struts2.util.StrutsTypeConverter;

/**
 * Converte la data di nascita della ricerca per persona dal testo gg/mm/aaaa del modulo, lo stesso
 * formato con cui il DAO la passa all'anagrafe, e viceversa.
 */
public class BirthdayConverter extends StrutsTypeConverter {

	@Override
	public Object convertFromString(Map context, String[] values, Class toClass) {
		if (null == values || values.length == 0 || values[0].trim().length() == 0) return null;
		Date date = DateConverter.parseDate(values[0].trim(), DATE_PATTERN);
		if (null == date) throw new TypeConversionException("Data non valida: " + values[0]);
		return date;
	}

	@Override
	public String convertToString(Map context, Object date) {
		return DateConverter.getFormattedDate((Date) date, DATE_PATTERN);
	}

	private static final String DATE_PATTERN = "dd/MM/yyyy";

}
