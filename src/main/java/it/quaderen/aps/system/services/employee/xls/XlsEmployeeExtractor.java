/*
 * Reads employees from the first sheet of an Excel workbook through the jxl library, one row per
 * employee, and returns them keyed by lower-cased fiscal code. extractEmployees opens the workbook
 * and passes each row from index 1 on to extractEmployee. It stops at the first row whose first
 * cell is empty. Any failure is logged and rethrown as ApsSystemException, and the workbook is
 * closed in the finally block either way.
 */
package it.quaderen.aps.system.services.employee.xls;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

/**
 * Classe di utilità per l'estrazione dipendenti da un file excel.
 */
public class XlsEmployeeExtractor {
    
    /**
     * If rows 1 to 3 hold employee codes "A", "", "B", only row 1 is returned, because the loop
     * stops at row 2.
     */
    public Map<String, SmallEmployeeVO> extractEmployees(File xlsFile) throws ApsSystemException {
        Workbook workbook = null;
        try {
            workbook = Workbook.getWorkbook(xlsFile);
            Sheet sheet = workbook.getSheet(0);
            int rows = sheet.getRows();
            // The row count is only an upper bound on the entries, since a blank row or a repeated
            // key can leave fewer.
            Map<String, SmallEmployeeVO> employees = new HashMap<String, SmallEmployeeVO>(rows);
            // Row 0 is never read, so the sheet's first row is treated as a header.
            for (int i = 1; i < rows; i++) {
                SmallEmployeeVO emp = this.extractEmployee(i, sheet);
                if (emp == null) {
                    break;
                }
                // When two rows map to the same key, the later row replaces the earlier one.
                employees.put(emp.getFiscalCode().toLowerCase(), emp);
            }
            return employees;
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "extractEmployees");
            throw new ApsSystemException("Error extracting xls file content", t);
        } finally {
            // The workbook is null here when getWorkbook itself threw. A failure on close is only
            // logged, so it does not hide the returned map or the exception already thrown.
            if (null != workbook) {
                try {
                    workbook.close();
                } catch (Throwable t) {
                    ApsSystemUtils.logThrowable(t, this, "extractEmployees", "Error closing workbook");
                }
            }
        }
    }
    
    /**
     * Reads the fixed column layout 0 code, 1 surname, 2 name, 3 fiscal code, 4 profile id, 5
     * catPos, 8 service id, 10 office id, 11 username, skipping 6, 7 and 9. It returns null when
     * column 0 is empty.
     */
    private SmallEmployeeVO extractEmployee(int row, Sheet sheet) {
        SmallEmployeeVO emp = null;
        int column = 0;
        String employeeCode = sheet.getCell(column++, row).getContents();
        if (null != employeeCode && employeeCode.length() > 0) {
            emp = new SmallEmployeeVO();
            emp.setEmployeeCode(employeeCode);
            emp.setSurname(sheet.getCell(column++, row).getContents());
            emp.setName(sheet.getCell(column++, row).getContents());
            emp.setFiscalCode(sheet.getCell(column++, row).getContents());
            emp.setProfileId(sheet.getCell(column++, row).getContents());
            emp.setCatPos(sheet.getCell(column++, row).getContents());
            column += 2; //two unused columns
            emp.setServiceId(sheet.getCell(column++, row).getContents());
            column += 1;//one unused column
            emp.setOfficeId(sheet.getCell(column++, row).getContents());
            emp.setUsername(sheet.getCell(column++, row).getContents());
        }
        return emp;
    }
    
}
