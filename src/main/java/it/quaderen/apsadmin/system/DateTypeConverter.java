package it.quaderen.apsadmin.system;

import com.opensymphony.xwork2.conversion.TypeConversionException;
import com.taldaza.aps.util.DateConverter;

import java.util.Date;
import java.util.Map;

import org.apache.struts2.util.StrutsTypeConverter;

/**
 * Converte le date di tutti i moduli del portale dal testo gg/mm/aaaa, lo stesso formato con cui
 * le azioni le passano ai servizi, e viceversa (xwork-conversion.properties).
 */
public class DateTypeConverter extends StrutsTypeConverter {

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
