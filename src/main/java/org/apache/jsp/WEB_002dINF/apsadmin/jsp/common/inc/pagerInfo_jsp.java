/*
 * Writes one HTML paragraph that mixes three localized Struts messages with three values read
 * through Struts property expressions on `group`: its size, and then its current and maximum items
 * in brackets. _jspService writes the fixed markup in order and calls one private helper per tag.
 * Each helper borrows a handler from one of two pools set up in _jspInit, runs it and hands it
 * back. A helper that returns true stops the output, and _jspDestroy releases both pools.
 */
package org.apache.jsp.WEB_002dINF.apsadmin.jsp.common.inc;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;

public final class pagerInfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Holds the tag library descriptor path this page depends on; filled once in the static block
   * and returned by getDependants.
   */
  private static java.util.List _jspx_dependants;

  /**
   * Shared by the three s:text helpers; it is created in _jspInit, so the helpers need init to
   * have run before the first request.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Shared by the three s:property helpers in the same way, with a different pool kept for each
   * tag and attribute shape.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private ExpressionFactory _el_expressionfactory;
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/WEB-INF/aps/tld/aps-core.tld");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  public void _jspInit() {
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  public void _jspDestroy() {
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html");
      // Opens a page context with session support, an 8192-byte buffer and autoflush; it supplies
      // the writer that every helper's tag writes to.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<p>");
      // A true result means the tag's doEndTag returned SKIP_PAGE, so the rest of the paragraph is
      // not written; the finally block still releases the context.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // The HTML entity for a space separates the message from the value that follows.
      out.write("&#32;");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("&#32;");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write(".<br />\n");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // With a page label and values such as 3 and 10, the second line renders as the label
      // followed by ": [3/10].".
      out.write(':');
      out.write(' ');
      out.write('[');
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write('/');
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      out.write("].</p>");
    } catch (Throwable t) {
      // SkipPageException is swallowed without output. Any other throwable first clears unflushed
      // buffered output, so that part of the paragraph is not sent, and is then passed to the
      // page's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // out is still null if the failure came before the writer was obtained, so the null check
        // avoids a second exception here.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs after normal completion, after an early return from a skipping helper, and after an
      // error alike.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Borrows a TextTag, binds it to this page with no enclosing tag and sets the message key before
   * running the start and end phases; the handler goes back to the pool on both return paths.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("note.searchIntro");
    _jspx_th_s_text_0.doStartTag();
    if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
      // Returning the handler before reporting the skip keeps the pool from losing it when
      // rendering stops early.
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Same borrow, run and return cycle as the text helpers, but with a PropertyTag that evaluates
   * "#group.size" and writes the result.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_0.setPageContext(_jspx_page_context);
    _jspx_th_s_property_0.setParent(null);
    _jspx_th_s_property_0.setValue("#group.size");
    _jspx_th_s_property_0.doStartTag();
    if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
    return false;
  }

  /**
   * Writes the message whose key follows the group size in the first sentence.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("note.searchOutro");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Writes the label that precedes the bracketed pair on the second line.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent(null);
    _jspx_th_s_text_2.setName("label.page");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Writes the first number inside the brackets, before the slash.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_1.setPageContext(_jspx_page_context);
    _jspx_th_s_property_1.setParent(null);
    _jspx_th_s_property_1.setValue("#group.currItem");
    _jspx_th_s_property_1.doStartTag();
    if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
    return false;
  }

  /**
   * Writes the second number inside the brackets, after the slash; it is the last tag, so output
   * ends with the closing markup once it succeeds.
   */
  private boolean _jspx_meth_s_property_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    _jspx_th_s_property_2.setPageContext(_jspx_page_context);
    _jspx_th_s_property_2.setParent(null);
    _jspx_th_s_property_2.setValue("#group.maxItem");
    _jspx_th_s_property_2.doStartTag();
    if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      return true;
    }
    _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
    return false;
  }
}
