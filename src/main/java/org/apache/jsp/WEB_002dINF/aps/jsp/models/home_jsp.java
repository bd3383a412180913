/*
 * Renders one three-column HTML page for each request. It writes the fixed XHTML markup directly
 * and fills the gaps by running custom tags for the content type, language, page title, stylesheet
 * URLs, translated labels and numbered content frames, with header and footer pages included
 * between them. Tag handlers come from per-tag pools that _jspInit creates and _jspDestroy
 * releases, so those two calls bracket every _jspService call. _jspService writes the page from
 * top to bottom and calls one private helper for each tag it uses. Each helper borrows a handler,
 * configures and runs it, returns it to its pool, and reports whether the tag asked to skip the
 * rest of the page; if so, _jspService stops writing at once. A throwable other than
 * SkipPageException clears any buffered output and is passed to the page context's error handling.
 */
package org.apache.jsp.WEB_002dINF.aps.jsp.models;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * Compiled home page model: head with the stylesheets, the header include,
 * three columns of showlet frames and the footer include.
 */
public final class home_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances of the page. It supplies the page context in _jspService and the
   * application context that _jspInit uses to reach the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of the three tag library descriptors this page depends on. The static block fills the
   * list once, and getDependants hands it out unchanged.
   */
  private static java.util.List _jspx_dependants;

  static {
    // The initial capacity matches the three entries added below.
    _jspx_dependants = new java.util.ArrayList(3);
    _jspx_dependants.add("/WEB-INF/aps/tld/aps-core.tld");
    _jspx_dependants.add("/WEB-INF/aps/tld/fmt.tld");
    _jspx_dependants.add("/WEB-INF/aps/tld/c.tld");
  }

  /**
   * One pool for each tag class and attribute set, borrowed from and returned by the private
   * helpers. The cssURL pool serves three call sites, and the i18n and show pools serve eleven
   * each, so a handler returned by one helper can be handed out again to the next one.
   */
  private TagHandlerPool _jspx_tagPool_aps_contentNegotiation_mimeType_charset_nobody;
  private TagHandlerPool _jspx_tagPool_aps_info_key_nobody;
  private TagHandlerPool _jspx_tagPool_aps_currentPage_param_nobody;
  private TagHandlerPool _jspx_tagPool_aps_cssUrlTag_nobody;
  private TagHandlerPool _jspx_tagPool_aps_output_type_nobody;
  private TagHandlerPool _jspx_tagPool_aps_printHeadInfoTag_nobody;
  private TagHandlerPool _jspx_tagPool_aps_i18n_key_nobody;
  private TagHandlerPool _jspx_tagPool_aps_showlet_frame_nobody;

  /**
   * Expression factory of the web application, fetched in _jspInit.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Read in _jspInit from a servlet-context attribute keyed by the class name. It stays null when
   * no such attribute is set.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  /**
   * Returns the shared list itself rather than a copy, so every caller sees the same three
   * entries.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before the first _jspService call. Every helper dereferences a pool field, and each
   * of those fields is null until it is set here.
   */
  public void _jspInit() {
    _jspx_tagPool_aps_contentNegotiation_mimeType_charset_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aps_info_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aps_currentPage_param_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aps_cssUrlTag_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aps_output_type_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aps_printHeadInfoTag_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aps_i18n_key_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_aps_showlet_frame_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    // Resolves the JSP application context for this servlet context and keeps its expression
    // factory.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Releases all eight pools in the order they were created. None of them is rebuilt here, so any
   * later request depends on _jspInit running again first.
   */
  public void _jspDestroy() {
    _jspx_tagPool_aps_contentNegotiation_mimeType_charset_nobody.release();
    _jspx_tagPool_aps_info_key_nobody.release();
    _jspx_tagPool_aps_currentPage_param_nobody.release();
    _jspx_tagPool_aps_cssUrlTag_nobody.release();
    _jspx_tagPool_aps_output_type_nobody.release();
    _jspx_tagPool_aps_printHeadInfoTag_nobody.release();
    _jspx_tagPool_aps_i18n_key_nobody.release();
    _jspx_tagPool_aps_showlet_frame_nobody.release();
  }

  /**
   * Writes the whole page for one request into the page context's writer. Each tag helper's result
   * is checked. A true result means that tag returned SKIP_PAGE, so this method returns and the
   * markup after that point is never written. The finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    // Keeps the page-level writer so the error path can reach it even if out has changed.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before any output. The content-negotiation tag that runs next is handed
      // application/xhtml+xml and utf-8 while the response can still take a new type.
      response.setContentType("text/html");
      // Arguments in order: this servlet, the request and response, no error page URL, a session
      // is needed, an 8192-character buffer, and automatic flushing when the buffer fills. Because
      // of autoflush the page is not capped at 8192 characters, but once a flush happens the error
      // path can no longer withdraw what was sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Runs before the XML declaration is written, so whatever it does to the response happens
      // while the buffer is still empty.
      if (_jspx_meth_aps_contentNegotiation_0(_jspx_page_context))
        return;
      // Static XHTML 1.0 Strict prologue. The xml:lang value is left open for the next tag to
      // fill.
      out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
      out.write("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\"\r\n");
      out.write("\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\r\n");
      out.write("<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"");
      // The info tag with key currentLang writes the language code between the attribute quotes.
      if (_jspx_meth_aps_info_0(_jspx_page_context))
        return;
      out.write("\">\r\n");
      out.write("<head>\r\n");
      out.write("\t<title>jAPS Portal Example| ");
      // The page title is appended after the fixed text and the bar separator.
      if (_jspx_meth_aps_currentPage_0(_jspx_page_context))
        return;
      out.write("</title>\r\n");
      out.write("\t\r\n");
      // The href is whatever the cssURL tag writes, followed directly by the literal file name
      // with no separator added. For example, a tag output of /res/css/ yields
      // /res/css/PortalExample.css.
      out.write("\t<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_aps_cssUrlTag_0(_jspx_page_context))
        return;
      out.write("PortalExample.css\" />\r\n");
      out.write("\t<link type=\"text/css\" rel=\"stylesheet\" href=\"");
      if (_jspx_meth_aps_cssUrlTag_1(_jspx_page_context))
        return;
      out.write("pagemodels/general.css\" />\r\n");
      out.write("\r\n");
      out.write("\t");
      // Writes one link element for each pass through the head-info tag's body; the loop is in
      // _jspx_meth_aps_output_0.
      if (_jspx_meth_aps_output_0(_jspx_page_context))
        return;
      // This IE 6 conditional comment in the head has nothing between its markers.
      out.write("<!--[if IE 6]>\r\n");
      out.write("\t\r\n");
      out.write("\t\r\n");
      out.write("\t\r\n");
      out.write("\t<![endif]-->\t\r\n");
      out.write("</head>\r\n");
      out.write("\r\n");
      out.write("<body>\r\n");
      // Everything up to the endif marker sits inside a conditional comment for IE 6 and earlier,
      // so only those browsers show the disclaimer heading and note. The two i18n tags still run
      // on every request.
      out.write("\t<!--[if lte IE 6]>\r\n");
      out.write("<div id=\"ie6disclaimer\">\t\r\n");
      out.write("\t<h1>");
      if (_jspx_meth_aps_i18n_0(_jspx_page_context))
        return;
      out.write("</h1>\r\n");
      out.write("\t<p>");
      if (_jspx_meth_aps_i18n_1(_jspx_page_context))
        return;
      out.write("</p>\r\n");
      out.write("</div>\r\n");
      out.write("\t<![endif]-->\t\r\n");
      out.write("\r\n");
      // Includes inc/header.jsp relative to this page's path. The false flag means out is not
      // flushed first, so the markup buffered so far can still be cleared if a later step fails.
      JspRuntimeLibrary.include(request, response, "inc/header.jsp", out, false);
      // Three columns follow. Frames 3 to 5 go in colonna1, frames 6 to 10 in colonna2 (9 and 10
      // inside two boxes), and frames 11 to 13 in colonna3. Each frame number is used once.
      out.write("<div id=\"main\">\r\n");
      out.write("\t<div id=\"colonna1\">\r\n");
      // This anchor carries id a3 and points to #a0. The next paragraph's link jumps to #a4, the
      // back-to-top anchor that opens colonna2.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a0\" id=\"a3\">");
      if (_jspx_meth_aps_i18n_2(_jspx_page_context))
        return;
      out.write("</a> ]</p>\r\n");
      // The link text is three translated labels, SKIP, AI and CONTENTS, separated by &#32;
      // character references, which render as plain spaces.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a4\">");
      if (_jspx_meth_aps_i18n_3(_jspx_page_context))
        return;
      out.write("&#32;");
      if (_jspx_meth_aps_i18n_4(_jspx_page_context))
        return;
      out.write("&#32;");
      if (_jspx_meth_aps_i18n_5(_jspx_page_context))
        return;
      out.write("</a> ]</p>\r\n");
      out.write("\t\t");
      // The three frames are written back to back with no markup between them, so only their own
      // output separates them.
      if (_jspx_meth_aps_showlet_0(_jspx_page_context))
        return;
      if (_jspx_meth_aps_showlet_1(_jspx_page_context))
        return;
      if (_jspx_meth_aps_showlet_2(_jspx_page_context))
        return;
      out.write("</div>\r\n");
      out.write("\t<div id=\"colonna2\">\r\n");
      // Follows the colonna1 pattern. Id a4 is the target of colonna1's skip link, and this
      // column's skip link jumps on to #a5 in colonna3, with the label keys SKIP, AL and LOGIN.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a0\" id=\"a4\">");
      if (_jspx_meth_aps_i18n_6(_jspx_page_context))
        return;
      out.write("</a> ]</p>\r\n");
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a5\">");
      if (_jspx_meth_aps_i18n_7(_jspx_page_context))
        return;
      out.write("&#32;");
      if (_jspx_meth_aps_i18n_8(_jspx_page_context))
        return;
      out.write("&#32;");
      if (_jspx_meth_aps_i18n_9(_jspx_page_context))
        return;
      out.write("</a> ]</p>\r\n");
      out.write("\t\t");
      if (_jspx_meth_aps_showlet_3(_jspx_page_context))
        return;
      if (_jspx_meth_aps_showlet_4(_jspx_page_context))
        return;
      if (_jspx_meth_aps_showlet_5(_jspx_page_context))
        return;
      // Frame 9 goes in box_basso_sn and frame 10 in box_basso_dx; both boxes are still inside
      // colonna2.
      out.write("<div id=\"box_basso_sn\">\r\n");
      out.write("\t\t\t");
      if (_jspx_meth_aps_showlet_6(_jspx_page_context))
        return;
      out.write("</div>\r\n");
      out.write("\t\t<div id=\"box_basso_dx\">\r\n");
      out.write("\t\t\t");
      if (_jspx_meth_aps_showlet_7(_jspx_page_context))
        return;
      out.write("</div>\r\n");
      out.write("\t</div>\r\n");
      out.write("\t<div id=\"colonna3\">\r\n");
      // colonna3 has only the back-to-top link, whose id a5 is the target of colonna2's skip link.
      // No skip link follows it.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a0\" id=\"a5\">");
      if (_jspx_meth_aps_i18n_10(_jspx_page_context))
        return;
      out.write("</a> ]</p>\r\n");
      out.write("\t\t\t");
      if (_jspx_meth_aps_showlet_8(_jspx_page_context))
        return;
      if (_jspx_meth_aps_showlet_9(_jspx_page_context))
        return;
      if (_jspx_meth_aps_showlet_10(_jspx_page_context))
        return;
      out.write("</div>\r\n");
      out.write("</div>\r\n");
      // The footer is included the same way as the header, without flushing first.
      JspRuntimeLibrary.include(request, response, "inc/footer.jsp", out, false);
      out.write("</body>\r\n");
      out.write("</html>");
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Nothing is cleared and no error handling runs,
      // so whatever was written so far is sent as it is.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clears buffered, unsent markup so that error output does not follow a half-written page.
        // A buffer size of 0 means nothing is held back to clear. An IOException from clearing is
        // ignored so that the original throwable still reaches handlePageException.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // The null check is needed because getPageContext itself may have thrown before the
        // context was assigned.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE and the exception path.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the content-negotiation tag with mimeType application/xhtml+xml and charset utf-8. Like
   * every helper below, it borrows a handler, sets the page context and a null parent (a top-level
   * tag), sets the attributes, and runs doStartTag and then doEndTag. It hands the handler back
   * with reuse on both the skip path and the normal path. The tag has no body, so the result of
   * doStartTag is not used.
   */
  private boolean _jspx_meth_aps_contentNegotiation_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:contentNegotiation
    com.taldaza.aps.tags.ContentNegotiationTag _jspx_th_aps_contentNegotiation_0 = (com.taldaza.aps.tags.ContentNegotiationTag) _jspx_tagPool_aps_contentNegotiation_mimeType_charset_nobody.get(com.taldaza.aps.tags.ContentNegotiationTag.class);
    _jspx_th_aps_contentNegotiation_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_contentNegotiation_0.setParent(null);
    _jspx_th_aps_contentNegotiation_0.setMimeType("application/xhtml+xml");
    _jspx_th_aps_contentNegotiation_0.setCharset("utf-8");
    _jspx_th_aps_contentNegotiation_0.doStartTag();
    // Only SKIP_PAGE makes the helper return true. Any other end-tag result lets _jspService go on
    // writing.
    if (_jspx_th_aps_contentNegotiation_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_contentNegotiation_mimeType_charset_nobody.reuse(_jspx_th_aps_contentNegotiation_0);
      return true;
    }
    _jspx_tagPool_aps_contentNegotiation_mimeType_charset_nobody.reuse(_jspx_th_aps_contentNegotiation_0);
    return false;
  }

  /**
   * Writes the value for key currentLang into the html element's xml:lang attribute, using the
   * same borrow, run and return steps as the content-negotiation helper.
   */
  private boolean _jspx_meth_aps_info_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:info
    com.taldaza.aps.tags.InfoTag _jspx_th_aps_info_0 = (com.taldaza.aps.tags.InfoTag) _jspx_tagPool_aps_info_key_nobody.get(com.taldaza.aps.tags.InfoTag.class);
    _jspx_th_aps_info_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_info_0.setParent(null);
    _jspx_th_aps_info_0.setKey("currentLang");
    _jspx_th_aps_info_0.doStartTag();
    if (_jspx_th_aps_info_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_info_key_nobody.reuse(_jspx_th_aps_info_0);
      return true;
    }
    _jspx_tagPool_aps_info_key_nobody.reuse(_jspx_th_aps_info_0);
    return false;
  }

  /**
   * Runs the current-page tag with param title, inside the title element after the separator.
   */
  private boolean _jspx_meth_aps_currentPage_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:currentPage
    com.taldaza.aps.tags.CurrentPageTag _jspx_th_aps_currentPage_0 = (com.taldaza.aps.tags.CurrentPageTag) _jspx_tagPool_aps_currentPage_param_nobody.get(com.taldaza.aps.tags.CurrentPageTag.class);
    _jspx_th_aps_currentPage_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_currentPage_0.setParent(null);
    _jspx_th_aps_currentPage_0.setParam("title");
    _jspx_th_aps_currentPage_0.doStartTag();
    if (_jspx_th_aps_currentPage_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_currentPage_param_nobody.reuse(_jspx_th_aps_currentPage_0);
      return true;
    }
    _jspx_tagPool_aps_currentPage_param_nobody.reuse(_jspx_th_aps_currentPage_0);
    return false;
  }

  /**
   * Writes the stylesheet base URL for the first link element. The handler goes back to the shared
   * cssURL pool, where the next two cssURL helpers can pick it up again.
   */
  private boolean _jspx_meth_aps_cssUrlTag_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:cssURL
    com.taldaza.aps.tags.CssURLTag _jspx_th_aps_cssUrlTag_0 = (com.taldaza.aps.tags.CssURLTag) _jspx_tagPool_aps_cssUrlTag_nobody.get(com.taldaza.aps.tags.CssURLTag.class);
    _jspx_th_aps_cssUrlTag_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_cssUrlTag_0.setParent(null);
    _jspx_th_aps_cssUrlTag_0.doStartTag();
    if (_jspx_th_aps_cssUrlTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_cssUrlTag_nobody.reuse(_jspx_th_aps_cssUrlTag_0);
      return true;
    }
    _jspx_tagPool_aps_cssUrlTag_nobody.reuse(_jspx_th_aps_cssUrlTag_0);
    return false;
  }

  /**
   * Same tag as the previous helper, for the second link element, whose href ends in
   * pagemodels/general.css.
   */
  private boolean _jspx_meth_aps_cssUrlTag_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:cssURL
    com.taldaza.aps.tags.CssURLTag _jspx_th_aps_cssUrlTag_1 = (com.taldaza.aps.tags.CssURLTag) _jspx_tagPool_aps_cssUrlTag_nobody.get(com.taldaza.aps.tags.CssURLTag.class);
    _jspx_th_aps_cssUrlTag_1.setPageContext(_jspx_page_context);
    _jspx_th_aps_cssUrlTag_1.setParent(null);
    _jspx_th_aps_cssUrlTag_1.doStartTag();
    if (_jspx_th_aps_cssUrlTag_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_cssUrlTag_nobody.reuse(_jspx_th_aps_cssUrlTag_1);
      return true;
    }
    _jspx_tagPool_aps_cssUrlTag_nobody.reuse(_jspx_th_aps_cssUrlTag_1);
    return false;
  }

  /**
   * Runs the head-info output tag with type CSS and writes its body straight to the page writer on
   * each iteration. For example, if doStartTag returns EVAL_BODY_INCLUDE and doAfterBody returns
   * EVAL_BODY_AGAIN once and then SKIP_BODY, the loop runs twice and writes two link elements. If
   * doStartTag returns SKIP_BODY, no link is written and doEndTag still runs.
   */
  private boolean _jspx_meth_aps_output_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:outputHeadInfo
    com.taldaza.aps.tags.HeadInfoOutputterTag _jspx_th_aps_output_0 = (com.taldaza.aps.tags.HeadInfoOutputterTag) _jspx_tagPool_aps_output_type_nobody.get(com.taldaza.aps.tags.HeadInfoOutputterTag.class);
    _jspx_th_aps_output_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_output_0.setParent(null);
    _jspx_th_aps_output_0.setType("CSS");
    int _jspx_eval_aps_output_0 = _jspx_th_aps_output_0.doStartTag();
    // Any result other than SKIP_BODY enters the loop. Since no body content is pushed, the body
    // text always goes to the page writer.
    if (_jspx_eval_aps_output_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("<link rel=\"stylesheet\" type=\"text/css\" href=\"");
        // A true result from a nested helper ends this method at once with true, which _jspService
        // treats as a page skip.
        if (_jspx_meth_aps_cssUrlTag_2(_jspx_th_aps_output_0, _jspx_page_context))
          return true;
        if (_jspx_meth_aps_printHeadInfoTag_0(_jspx_th_aps_output_0, _jspx_page_context))
          return true;
        out.write("\" />\r\n");
        out.write("\t");
        // Any result other than EVAL_BODY_AGAIN ends the loop. Because it is a do-while, an
        // entered body runs at least once.
        int evalDoAfterBody = _jspx_th_aps_output_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // Runs whether or not the body ran. On SKIP_PAGE the handler goes back to its pool before true
    // is returned.
    if (_jspx_th_aps_output_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_output_type_nobody.reuse(_jspx_th_aps_output_0);
      return true;
    }
    _jspx_tagPool_aps_output_type_nobody.reuse(_jspx_th_aps_output_0);
    return false;
  }

  /**
   * A cssURL tag nested in the head-info body. Its parent is the enclosing output tag, which makes
   * that tag reachable through getParent.
   */
  private boolean _jspx_meth_aps_cssUrlTag_2(javax.servlet.jsp.tagext.JspTag _jspx_th_aps_output_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:cssURL
    com.taldaza.aps.tags.CssURLTag _jspx_th_aps_cssUrlTag_2 = (com.taldaza.aps.tags.CssURLTag) _jspx_tagPool_aps_cssUrlTag_nobody.get(com.taldaza.aps.tags.CssURLTag.class);
    _jspx_th_aps_cssUrlTag_2.setPageContext(_jspx_page_context);
    // The cast is needed because the parameter is typed as JspTag, while setParent takes a Tag.
    _jspx_th_aps_cssUrlTag_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_aps_output_0);
    _jspx_th_aps_cssUrlTag_2.doStartTag();
    if (_jspx_th_aps_cssUrlTag_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_cssUrlTag_nobody.reuse(_jspx_th_aps_cssUrlTag_2);
      return true;
    }
    _jspx_tagPool_aps_cssUrlTag_nobody.reuse(_jspx_th_aps_cssUrlTag_2);
    return false;
  }

  /**
   * Writes the printHeadInfo output inside the same href, right after the CSS base URL from the
   * previous helper. Its parent is also the enclosing output tag.
   */
  private boolean _jspx_meth_aps_printHeadInfoTag_0(javax.servlet.jsp.tagext.JspTag _jspx_th_aps_output_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:printHeadInfo
    com.taldaza.aps.tags.HeadInfoPrinterTag _jspx_th_aps_printHeadInfoTag_0 = (com.taldaza.aps.tags.HeadInfoPrinterTag) _jspx_tagPool_aps_printHeadInfoTag_nobody.get(com.taldaza.aps.tags.HeadInfoPrinterTag.class);
    _jspx_th_aps_printHeadInfoTag_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_printHeadInfoTag_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_aps_output_0);
    _jspx_th_aps_printHeadInfoTag_0.doStartTag();
    if (_jspx_th_aps_printHeadInfoTag_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_printHeadInfoTag_nobody.reuse(_jspx_th_aps_printHeadInfoTag_0);
      return true;
    }
    _jspx_tagPool_aps_printHeadInfoTag_nobody.reuse(_jspx_th_aps_printHeadInfoTag_0);
    return false;
  }

  /**
   * Translated DISCLAIMER label for the heading of the IE 6 block.
   */
  private boolean _jspx_meth_aps_i18n_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_0 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_0.setParent(null);
    _jspx_th_aps_i18n_0.setKey("DISCLAIMER");
    _jspx_th_aps_i18n_0.doStartTag();
    if (_jspx_th_aps_i18n_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_0);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_0);
    return false;
  }

  /**
   * Translated DISCLAIMER_NOTE label for the paragraph under that heading.
   */
  private boolean _jspx_meth_aps_i18n_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_1 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_1.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_1.setParent(null);
    _jspx_th_aps_i18n_1.setKey("DISCLAIMER_NOTE");
    _jspx_th_aps_i18n_1.doStartTag();
    if (_jspx_th_aps_i18n_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_1);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_1);
    return false;
  }

  /**
   * BACK_TO_THE_TOP label for colonna1's link. The same key is used again in _jspx_meth_aps_i18n_6
   * and _jspx_meth_aps_i18n_10, and each call borrows its own handler.
   */
  private boolean _jspx_meth_aps_i18n_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_2 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_2.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_2.setParent(null);
    _jspx_th_aps_i18n_2.setKey("BACK_TO_THE_TOP");
    _jspx_th_aps_i18n_2.doStartTag();
    if (_jspx_th_aps_i18n_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_2);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_2);
    return false;
  }

  /**
   * SKIP, the first of the three labels in colonna1's skip link.
   */
  private boolean _jspx_meth_aps_i18n_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_3 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_3.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_3.setParent(null);
    _jspx_th_aps_i18n_3.setKey("SKIP");
    _jspx_th_aps_i18n_3.doStartTag();
    if (_jspx_th_aps_i18n_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_3);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_3);
    return false;
  }

  /**
   * AI, the middle label of colonna1's skip link, written between two &#32; references.
   */
  private boolean _jspx_meth_aps_i18n_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_4 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_4.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_4.setParent(null);
    _jspx_th_aps_i18n_4.setKey("AI");
    _jspx_th_aps_i18n_4.doStartTag();
    if (_jspx_th_aps_i18n_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_4);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_4);
    return false;
  }

  /**
   * CONTENTS, the last label of colonna1's skip link, written just before the link closes.
   */
  private boolean _jspx_meth_aps_i18n_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_5 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_5.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_5.setParent(null);
    _jspx_th_aps_i18n_5.setKey("CONTENTS");
    _jspx_th_aps_i18n_5.doStartTag();
    if (_jspx_th_aps_i18n_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_5);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_5);
    return false;
  }

  /**
   * Frame 3, the first frame in colonna1. The frame number is passed as an int literal.
   */
  private boolean _jspx_meth_aps_showlet_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_0 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_0.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_0.setParent(null);
    _jspx_th_aps_showlet_0.setFrame(3);
    _jspx_th_aps_showlet_0.doStartTag();
    if (_jspx_th_aps_showlet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_0);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_0);
    return false;
  }

  /**
   * Frame 4, written right after frame 3 in colonna1.
   */
  private boolean _jspx_meth_aps_showlet_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_1 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_1.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_1.setParent(null);
    _jspx_th_aps_showlet_1.setFrame(4);
    _jspx_th_aps_showlet_1.doStartTag();
    if (_jspx_th_aps_showlet_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_1);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_1);
    return false;
  }

  /**
   * Frame 5, the last one in colonna1. The column's closing div follows it.
   */
  private boolean _jspx_meth_aps_showlet_2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_2 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_2.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_2.setParent(null);
    _jspx_th_aps_showlet_2.setFrame(5);
    _jspx_th_aps_showlet_2.doStartTag();
    if (_jspx_th_aps_showlet_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_2);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_2);
    return false;
  }

  /**
   * BACK_TO_THE_TOP label for the colonna2 link that carries id a4.
   */
  private boolean _jspx_meth_aps_i18n_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_6 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_6.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_6.setParent(null);
    _jspx_th_aps_i18n_6.setKey("BACK_TO_THE_TOP");
    _jspx_th_aps_i18n_6.doStartTag();
    if (_jspx_th_aps_i18n_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_6);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_6);
    return false;
  }

  /**
   * SKIP, the first label of colonna2's skip link, which targets #a5.
   */
  private boolean _jspx_meth_aps_i18n_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_7 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_7.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_7.setParent(null);
    _jspx_th_aps_i18n_7.setKey("SKIP");
    _jspx_th_aps_i18n_7.doStartTag();
    if (_jspx_th_aps_i18n_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_7);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_7);
    return false;
  }

  /**
   * AL, the middle label of colonna2's skip link.
   */
  private boolean _jspx_meth_aps_i18n_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_8 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_8.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_8.setParent(null);
    _jspx_th_aps_i18n_8.setKey("AL");
    _jspx_th_aps_i18n_8.doStartTag();
    if (_jspx_th_aps_i18n_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_8);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_8);
    return false;
  }

  /**
   * LOGIN, the last label of colonna2's skip link.
   */
  private boolean _jspx_meth_aps_i18n_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_9 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_9.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_9.setParent(null);
    _jspx_th_aps_i18n_9.setKey("LOGIN");
    _jspx_th_aps_i18n_9.doStartTag();
    if (_jspx_th_aps_i18n_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_9);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_9);
    return false;
  }

  /**
   * Frame 6, the first frame in colonna2.
   */
  private boolean _jspx_meth_aps_showlet_3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_3 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_3.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_3.setParent(null);
    _jspx_th_aps_showlet_3.setFrame(6);
    _jspx_th_aps_showlet_3.doStartTag();
    if (_jspx_th_aps_showlet_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_3);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_3);
    return false;
  }

  /**
   * Frame 7, between frames 6 and 8 in colonna2.
   */
  private boolean _jspx_meth_aps_showlet_4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_4 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_4.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_4.setParent(null);
    _jspx_th_aps_showlet_4.setFrame(7);
    _jspx_th_aps_showlet_4.doStartTag();
    if (_jspx_th_aps_showlet_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_4);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_4);
    return false;
  }

  /**
   * Frame 8, the last frame in colonna2 before the two boxes.
   */
  private boolean _jspx_meth_aps_showlet_5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_5 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_5.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_5.setParent(null);
    _jspx_th_aps_showlet_5.setFrame(8);
    _jspx_th_aps_showlet_5.doStartTag();
    if (_jspx_th_aps_showlet_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_5);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_5);
    return false;
  }

  /**
   * Frame 9, the only content of box_basso_sn.
   */
  private boolean _jspx_meth_aps_showlet_6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_6 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_6.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_6.setParent(null);
    _jspx_th_aps_showlet_6.setFrame(9);
    _jspx_th_aps_showlet_6.doStartTag();
    if (_jspx_th_aps_showlet_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_6);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_6);
    return false;
  }

  /**
   * Frame 10, the only content of box_basso_dx.
   */
  private boolean _jspx_meth_aps_showlet_7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_7 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_7.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_7.setParent(null);
    _jspx_th_aps_showlet_7.setFrame(10);
    _jspx_th_aps_showlet_7.doStartTag();
    if (_jspx_th_aps_showlet_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_7);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_7);
    return false;
  }

  /**
   * BACK_TO_THE_TOP label for the colonna3 link that carries id a5.
   */
  private boolean _jspx_meth_aps_i18n_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    com.taldaza.aps.tags.I18nTag _jspx_th_aps_i18n_10 = (com.taldaza.aps.tags.I18nTag) _jspx_tagPool_aps_i18n_key_nobody.get(com.taldaza.aps.tags.I18nTag.class);
    _jspx_th_aps_i18n_10.setPageContext(_jspx_page_context);
    _jspx_th_aps_i18n_10.setParent(null);
    _jspx_th_aps_i18n_10.setKey("BACK_TO_THE_TOP");
    _jspx_th_aps_i18n_10.doStartTag();
    if (_jspx_th_aps_i18n_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_10);
      return true;
    }
    _jspx_tagPool_aps_i18n_key_nobody.reuse(_jspx_th_aps_i18n_10);
    return false;
  }

  /**
   * Frame 11, the first frame in colonna3.
   */
  private boolean _jspx_meth_aps_showlet_8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_8 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_8.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_8.setParent(null);
    _jspx_th_aps_showlet_8.setFrame(11);
    _jspx_th_aps_showlet_8.doStartTag();
    if (_jspx_th_aps_showlet_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_8);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_8);
    return false;
  }

  /**
   * Frame 12, between frames 11 and 13 in colonna3.
   */
  private boolean _jspx_meth_aps_showlet_9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_9 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_9.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_9.setParent(null);
    _jspx_th_aps_showlet_9.setFrame(12);
    _jspx_th_aps_showlet_9.doStartTag();
    if (_jspx_th_aps_showlet_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_9);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_9);
    return false;
  }

  /**
   * Frame 13, the highest frame number on the page. After it, colonna3 and main are closed and the
   * footer is included.
   */
  private boolean _jspx_meth_aps_showlet_10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    com.taldaza.aps.tags.ShowletTag _jspx_th_aps_showlet_10 = (com.taldaza.aps.tags.ShowletTag) _jspx_tagPool_aps_showlet_frame_nobody.get(com.taldaza.aps.tags.ShowletTag.class);
    _jspx_th_aps_showlet_10.setPageContext(_jspx_page_context);
    _jspx_th_aps_showlet_10.setParent(null);
    _jspx_th_aps_showlet_10.setFrame(13);
    _jspx_th_aps_showlet_10.doStartTag();
    if (_jspx_th_aps_showlet_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_10);
      return true;
    }
    _jspx_tagPool_aps_showlet_frame_nobody.reuse(_jspx_th_aps_showlet_10);
    return false;
  }
}
