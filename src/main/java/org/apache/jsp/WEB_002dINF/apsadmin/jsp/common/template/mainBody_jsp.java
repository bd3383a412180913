/*
 * Renders the administration start page as HTML: a heading, an introductory paragraph, then up to
 * four large link buttons, two for content and two for resources, each shown only when the current
 * user holds the matching permission. _jspService writes the fixed markup and calls one private
 * method per tag in page order. Each such method takes a handler from the pool kept for that tag
 * and attribute set, sets its page context, parent and attributes, runs its start, body and end
 * steps, and hands it back with reuse. A true result from any of them means a tag asked to skip
 * the rest of the page, and every caller then returns at once. The pools are built in _jspInit,
 * released in _jspDestroy and shared by all requests, while the stored permission results live as
 * attributes in each request's PageContext.
 */
package org.apache.jsp.WEB_002dINF.apsadmin.jsp.common.template;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

/**
 * Extends HttpJspBase, whose service method hands each request to _jspService, and implements
 * JspSourceDependent so that getDependants can report the tag library descriptors this page relies
 * on.
 */
public final class mainBody_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared default factory; _jspService uses it to obtain and release the PageContext of every
   * request, and _jspInit uses it to reach the application's expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Paths of the three tag library descriptors used by the page, filled once by the static block
   * and returned by getDependants.
   */
  private static java.util.List _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes, and the suffix
   * lists those attributes, with nobody marking a tag used without a body. A handler taken with
   * get goes back with reuse on the same pool, so handlers from different pools are never mixed.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * CheckPermissionTag handlers given both permission and var, used where the result is only
   * stored. They are kept apart from _jspx_tagPool_wp_ifauthorized_permission, whose handlers get
   * just a permission and decide whether a body is written.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wp_ifauthorized_var_permission_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wp_ifauthorized_permission;
  /**
   * URLTag handlers with action and namespace but no body, used by the two content buttons;
   * _jspx_tagPool_s_url_namespace_action serves the resource buttons, whose URLs carry a nested
   * param.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_namespace_action_nobody;
  /**
   * ResourceURLTag handlers with no attributes at all; each of the four button icons takes one
   * from here.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wp_resourceURL_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_namespace_action;
  /**
   * ParamTag handlers given only a name; their value comes from the body each helper writes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;

  /**
   * Obtained in _jspInit from the JspApplicationContext of this servlet's context and kept for the
   * life of the servlet.
   */
  private javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Read in _jspInit from the servlet context attribute named after the AnnotationProcessor class;
   * it stays null when no such attribute is set.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
    // Initial capacity 3 matches the three descriptor paths added just below.
    _jspx_dependants = new java.util.ArrayList(3);
    _jspx_dependants.add("/WEB-INF/aps/tld/c.tld");
    _jspx_dependants.add("/WEB-INF/aps/tld/aps-core.tld");
    _jspx_dependants.add("/WEB-INF/apsadmin/tld/apsadmin-core.tld");
  }

  /**
   * Returns the static list itself, so a caller sees exactly the three paths added in the static
   * block.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Called when the servlet is initialized, before it serves requests. Every pool must exist
   * before _jspService runs, since each helper calls get on its pool field without a null check.
   */
  public void _jspInit() {
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wp_ifauthorized_var_permission_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wp_ifauthorized_permission = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_namespace_action_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wp_resourceURL_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_namespace_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The expression factory belongs to the application context of this servlet context, so it is
    // the same one other pages of the application use.
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Asks each of the eight pools built in _jspInit to release its pooled handlers; the fields keep
   * their references, so no helper should run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_wp_ifauthorized_var_permission_nobody.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_wp_ifauthorized_permission.release();
    _jspx_tagPool_s_url_namespace_action_nobody.release();
    _jspx_tagPool_wp_resourceURL_nobody.release();
    _jspx_tagPool_s_url_namespace_action.release();
    _jspx_tagPool_s_param_name.release();
  }

  /**
   * Writes the page for one request. Each step appends to the same buffered writer in page order,
   * and a true return from any helper stops the page right there, leaving only what was already
   * written.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Both page-context variables start as null so the catch block can tell whether getPageContext
    // ever succeeded and skip handlePageException when it did not.
    PageContext pageContext = null;
    JspWriter out = null;
    // Keeps the top-level writer so the catch block can restore out from it before clearing the
    // buffer.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Only the content type is set, with no character encoding given here.
      response.setContentType("text/html");
      // Arguments: no error page URL, a session is needed, a buffer of 8192, and autoflush on.
      // With autoflush the writer sends the buffer to the client each time it fills instead of
      // throwing an overflow, so a failure after, say, 10000 characters finds at least the first
      // 8192 already sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // All top-level markup goes through this writer; helpers fetch the writer again from the
      // page context, so a tag that pushes a body sees its own writer there.
      out = pageContext.getOut();
      _jspx_out = out;

      // The heading text comes from the key document.title.main between the literal tags; on
      // SKIP_PAGE the closing tag is never written.
      out.write("<h1>");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("</h1>\n");
      // The intro paragraph holds one message, and the literal after it adds the closing period.
      out.write("<p>");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write(".</p>\n");
      out.write("\n");
      // These two tags only store permission checks, under hasEditContents and hasManageResources.
      // They must run before _jspx_meth_c_if_0, whose EL test reads those names. If they ran after
      // it, the test would find neither name, evaluate to false, and the introductory line for the
      // buttons would disappear.
      if (_jspx_meth_wp_ifauthorized_0(_jspx_page_context))
        return;
      if (_jspx_meth_wp_ifauthorized_1(_jspx_page_context))
        return;
      // The line appears when at least one stored check is true. For example, a user with
      // manageResources but not editContents still gets it, followed only by the resource buttons.
      if (_jspx_meth_c_if_0(_jspx_page_context))
        return;
      // The two button groups are checked independently: a user with both permissions sees all
      // four buttons, and a user with neither sees just the heading and the intro.
      if (_jspx_meth_wp_ifauthorized_2(_jspx_page_context))
        return;
      if (_jspx_meth_wp_ifauthorized_3(_jspx_page_context))
        return;
    } catch (Throwable t) {
      // SkipPageException is how a tag ends the page quietly, so it gets no error handling at all;
      // any other throwable goes on to the clearing and handling steps.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means an unbuffered writer with nothing to clear. Here the size is
        // 8192, so output not yet flushed is dropped and the failure does not leave half a page
        // behind in the buffer.
        if (out != null && out.getBufferSize() != 0)
          try {
            // An IOException while clearing is ignored so that the original throwable still
            // reaches handlePageException.
            out.clearBuffer();
          } catch (java.io.IOException e) {}
        // No error page URL was given to getPageContext, so handlePageException passes the
        // throwable on to the container as the failure of this request.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE and the failure path,
      // so the page context obtained for this request is handed back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the message for the page title key. It shows the steps every body-less helper follows:
   * take a handler, set the page context first because the handler reaches the request through it,
   * give a null parent for a top-level tag, set the key, run doStartTag and doEndTag, and hand the
   * handler back on both exits. It returns true only when doEndTag answers SKIP_PAGE.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    // The writer is fetched but not kept, since this helper writes nothing itself; the text tag
    // writes its message on its own.
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_0.setPageContext(_jspx_page_context);
    _jspx_th_s_text_0.setParent(null);
    _jspx_th_s_text_0.setName("document.title.main");
    _jspx_th_s_text_0.doStartTag();
    // The result of doStartTag is ignored because the tag has no body; only doEndTag can stop the
    // page.
    if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
    return false;
  }

  /**
   * Same steps as _jspx_meth_s_text_0 with the intro key; _jspService adds the period after the
   * text.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_1.setPageContext(_jspx_page_context);
    _jspx_th_s_text_1.setParent(null);
    _jspx_th_s_text_1.setName("note.jAPS.intro");
    _jspx_th_s_text_1.doStartTag();
    if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
    return false;
  }

  /**
   * Checks editContents, with no body. The outcome is stored under hasEditContents, which the EL
   * test in _jspx_meth_c_if_0 reads.
   */
  private boolean _jspx_meth_wp_ifauthorized_0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:ifauthorized
    com.taldaza.aps.tags.CheckPermissionTag _jspx_th_wp_ifauthorized_0 = (com.taldaza.aps.tags.CheckPermissionTag) _jspx_tagPool_wp_ifauthorized_var_permission_nobody.get(com.taldaza.aps.tags.CheckPermissionTag.class);
    _jspx_th_wp_ifauthorized_0.setPageContext(_jspx_page_context);
    _jspx_th_wp_ifauthorized_0.setParent(null);
    _jspx_th_wp_ifauthorized_0.setPermission("editContents");
    // This name must match the first operand of the EL test in _jspx_meth_c_if_0 exactly, so
    // renaming it here means renaming it there too.
    _jspx_th_wp_ifauthorized_0.setVar("hasEditContents");
    // No body is rendered for this use of the tag; the outcome is only recorded, and the result of
    // doStartTag is ignored.
    _jspx_th_wp_ifauthorized_0.doStartTag();
    if (_jspx_th_wp_ifauthorized_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_ifauthorized_var_permission_nobody.reuse(_jspx_th_wp_ifauthorized_0);
      return true;
    }
    _jspx_tagPool_wp_ifauthorized_var_permission_nobody.reuse(_jspx_th_wp_ifauthorized_0);
    return false;
  }

  /**
   * Same as _jspx_meth_wp_ifauthorized_0 for manageResources, stored under hasManageResources.
   */
  private boolean _jspx_meth_wp_ifauthorized_1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:ifauthorized
    com.taldaza.aps.tags.CheckPermissionTag _jspx_th_wp_ifauthorized_1 = (com.taldaza.aps.tags.CheckPermissionTag) _jspx_tagPool_wp_ifauthorized_var_permission_nobody.get(com.taldaza.aps.tags.CheckPermissionTag.class);
    _jspx_th_wp_ifauthorized_1.setPageContext(_jspx_page_context);
    _jspx_th_wp_ifauthorized_1.setParent(null);
    // _jspx_meth_wp_ifauthorized_3 checks manageResources again with a body instead of reading
    // this stored result, just as _jspx_meth_wp_ifauthorized_2 does for editContents.
    _jspx_th_wp_ifauthorized_1.setPermission("manageResources");
    _jspx_th_wp_ifauthorized_1.setVar("hasManageResources");
    _jspx_th_wp_ifauthorized_1.doStartTag();
    if (_jspx_th_wp_ifauthorized_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_ifauthorized_var_permission_nobody.reuse(_jspx_th_wp_ifauthorized_1);
      return true;
    }
    _jspx_tagPool_wp_ifauthorized_var_permission_nobody.reuse(_jspx_th_wp_ifauthorized_1);
    return false;
  }

  /**
   * Writes the introductory line for the buttons when the test holds. The test is turned into a
   * boolean before doStartTag, which returns SKIP_BODY when it is false, so nothing is written at
   * all. When it is true, the paragraph and colon are written once, as the loop repeats only while
   * doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_c_if_0(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_0 = (org.apache.taglibs.standard.tag.rt.core.IfTag) _jspx_tagPool_c_if_test.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
    _jspx_th_c_if_0.setPageContext(_jspx_page_context);
    _jspx_th_c_if_0.setParent(null);
    // proprietaryEvaluate resolves the names from the page context scopes and coerces the result
    // to Boolean. With hasEditContents true and hasManageResources false the test is true; the
    // expression uses no EL functions, so no function mapper is passed.
    _jspx_th_c_if_0.setTest(((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${hasEditContents || hasManageResources}", java.lang.Boolean.class, (PageContext)_jspx_page_context, null, false)).booleanValue());
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        out.write("<p>");
        // The paragraph goes straight to out because no BodyContent is pushed for this
        // conditional; the nested text helper gets the conditional handler as its parent.
        if (_jspx_meth_s_text_2(_jspx_th_c_if_0, _jspx_page_context))
          return true;
        out.write(":</p>\n");
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    // doEndTag of the conditional runs whether or not the body was written.
    if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
      return true;
    }
    _jspx_tagPool_c_if_test.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Same steps as the other text helpers, except that the parent is the enclosing conditional. It
   * arrives as a JspTag and is cast to Tag for setParent, so the text tag can find its ancestors.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_2.setPageContext(_jspx_page_context);
    _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_if_0);
    // This key is written before the colon that the conditional's body adds.
    _jspx_th_s_text_2.setName("note.maxiButtons.intro");
    _jspx_th_s_text_2.doStartTag();
    if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
    return false;
  }

  /**
   * Shows the two content buttons, new content and content list, only when the user holds
   * editContents. This handler comes from the pool without var. Unlike _jspx_meth_wp_ifauthorized_0,
   * it stores nothing and instead decides whether its body is written.
   */
  private boolean _jspx_meth_wp_ifauthorized_2(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:ifauthorized
    com.taldaza.aps.tags.CheckPermissionTag _jspx_th_wp_ifauthorized_2 = (com.taldaza.aps.tags.CheckPermissionTag) _jspx_tagPool_wp_ifauthorized_permission.get(com.taldaza.aps.tags.CheckPermissionTag.class);
    _jspx_th_wp_ifauthorized_2.setPageContext(_jspx_page_context);
    _jspx_th_wp_ifauthorized_2.setParent(null);
    _jspx_th_wp_ifauthorized_2.setPermission("editContents");
    // doStartTag performs the permission check. SKIP_BODY leaves both buttons out; any other value
    // writes them straight to out, since no BodyContent is pushed here.
    int _jspx_eval_wp_ifauthorized_2 = _jspx_th_wp_ifauthorized_2.doStartTag();
    if (_jspx_eval_wp_ifauthorized_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // First button: a definition list whose term holds the link. It is built in pieces: the
        // href from the URL tag, the title from a message key, an icon whose src joins the output
        // of wp:resourceURL with a fixed icon path, and the visible label.
        out.write("<dl class=\"maxiButton\">\n");
        out.write("\t<dt class=\"name\">\n");
        // The URL tag writes its URL between these literal quotes, so the writes must stay in this
        // order for the attribute to close properly.
        out.write("\t\t<a href=\"");
        if (_jspx_meth_s_url_0(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("\" title=\"");
        if (_jspx_meth_s_text_3(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("\"><img src=\"");
        // Whatever the resource URL tag writes is followed directly by the relative path of
        // content-new.png, and the two together form the icon's src.
        if (_jspx_meth_wp_resourceURL_0(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("administration/img/icons/48x48/content-new.png\" alt=\" \" /><br />\n");
        out.write("\t\t");
        if (_jspx_meth_s_text_4(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("</a>\t\n");
        out.write("\t</dt>\n");
        out.write("\t<dd class=\"noscreen\">\n");
        // The long description for the same action goes in the dd paragraph, followed by a period.
        out.write("\t\t<p>");
        if (_jspx_meth_s_text_5(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write(".</p>\n");
        out.write("\t</dd>\n");
        out.write("</dl>\n");
        out.write("\n");
        // Second button, same layout for the list action, with the content-list.png icon.
        out.write("<dl class=\"maxiButton\">\n");
        out.write("\t<dt class=\"name\">\n");
        out.write("\t\t<a href=\"");
        if (_jspx_meth_s_url_1(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("\" title=\"");
        if (_jspx_meth_s_text_6(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("\"><img src=\"");
        if (_jspx_meth_wp_resourceURL_1(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("administration/img/icons/48x48/content-list.png\" alt=\" \" /><br />\n");
        out.write("\t\t");
        if (_jspx_meth_s_text_7(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write("</a>\t\n");
        out.write("\t</dt>\n");
        out.write("\t<dd class=\"noscreen\">\n");
        out.write("\t\t<p>");
        if (_jspx_meth_s_text_8(_jspx_th_wp_ifauthorized_2, _jspx_page_context))
          return true;
        out.write(".</p>\n");
        out.write("\t</dd>\n");
        out.write("</dl>\n");
        // Any result other than EVAL_BODY_AGAIN ends the loop after a single pass, so both buttons
        // are written once.
        int evalDoAfterBody = _jspx_th_wp_ifauthorized_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_wp_ifauthorized_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_ifauthorized_permission.reuse(_jspx_th_wp_ifauthorized_2);
      return true;
    }
    _jspx_tagPool_wp_ifauthorized_permission.reuse(_jspx_th_wp_ifauthorized_2);
    return false;
  }

  /**
   * Writes the URL for the new action in the content namespace. It uses the body-less URL pool, so
   * no parameter is attached, unlike _jspx_meth_s_url_2.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_namespace_action_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_0.setPageContext(_jspx_page_context);
    _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    // Action and namespace are set before doStartTag, because the tag reads them while it runs.
    _jspx_th_s_url_0.setAction("new");
    _jspx_th_s_url_0.setNamespace("/do/jacms/Content");
    _jspx_th_s_url_0.doStartTag();
    if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_namespace_action_nobody.reuse(_jspx_th_s_url_0);
      return true;
    }
    _jspx_tagPool_s_url_namespace_action_nobody.reuse(_jspx_th_s_url_0);
    return false;
  }

  /**
   * Title text for the new-content link. _jspx_meth_s_text_4 writes the same key again as the
   * visible label, so the tooltip and the label differ if only one key changes.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_3.setPageContext(_jspx_page_context);
    _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_s_text_3.setName("menu.contentAdmin.new");
    _jspx_th_s_text_3.doStartTag();
    if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
    return false;
  }

  /**
   * Writes the start of the src for the new-content icon. The four resourceURL helpers set their
   * handlers up the same way, with only page context and parent, so they differ only in the icon
   * path that follows.
   */
  private boolean _jspx_meth_wp_resourceURL_0(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:resourceURL
    com.taldaza.aps.tags.ResourceURLTag _jspx_th_wp_resourceURL_0 = (com.taldaza.aps.tags.ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(com.taldaza.aps.tags.ResourceURLTag.class);
    _jspx_th_wp_resourceURL_0.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_wp_resourceURL_0.doStartTag();
    if (_jspx_th_wp_resourceURL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_0);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_0);
    return false;
  }

  /**
   * Visible label for the new-content link, the same key as the title in _jspx_meth_s_text_3.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_4.setPageContext(_jspx_page_context);
    _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_s_text_4.setName("menu.contentAdmin.new");
    _jspx_th_s_text_4.doStartTag();
    if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
    return false;
  }

  /**
   * Long description for the new-content button, written inside the dd paragraph just before a
   * period.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_5.setPageContext(_jspx_page_context);
    _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_s_text_5.setName("menu.contentAdmin.new.long");
    _jspx_th_s_text_5.doStartTag();
    if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
    return false;
  }

  /**
   * Same as _jspx_meth_s_url_0 but for the list action.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_namespace_action_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_1.setPageContext(_jspx_page_context);
    _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_s_url_1.setAction("list");
    // Same namespace as _jspx_meth_s_url_0, so the two content buttons differ only in the action
    // name.
    _jspx_th_s_url_1.setNamespace("/do/jacms/Content");
    _jspx_th_s_url_1.doStartTag();
    if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_namespace_action_nobody.reuse(_jspx_th_s_url_1);
      return true;
    }
    _jspx_tagPool_s_url_namespace_action_nobody.reuse(_jspx_th_s_url_1);
    return false;
  }

  /**
   * Title key for the list link; _jspx_meth_s_text_7 writes the same key as the visible label.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_6.setPageContext(_jspx_page_context);
    _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_s_text_6.setName("menu.contentAdmin.list");
    _jspx_th_s_text_6.doStartTag();
    if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
    return false;
  }

  /**
   * Same setup as _jspx_meth_wp_resourceURL_0; here the output is followed by content-list.png.
   */
  private boolean _jspx_meth_wp_resourceURL_1(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:resourceURL
    com.taldaza.aps.tags.ResourceURLTag _jspx_th_wp_resourceURL_1 = (com.taldaza.aps.tags.ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(com.taldaza.aps.tags.ResourceURLTag.class);
    _jspx_th_wp_resourceURL_1.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_wp_resourceURL_1.doStartTag();
    if (_jspx_th_wp_resourceURL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_1);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_1);
    return false;
  }

  /**
   * Visible label for the list link, the same key as the title in _jspx_meth_s_text_6.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_7.setPageContext(_jspx_page_context);
    _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_s_text_7.setName("menu.contentAdmin.list");
    _jspx_th_s_text_7.doStartTag();
    if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
    return false;
  }

  /**
   * Long description for the list button; _jspService continues with the resource buttons after
   * it.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_2, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_8.setPageContext(_jspx_page_context);
    _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_2);
    _jspx_th_s_text_8.setName("menu.contentAdmin.list.long");
    _jspx_th_s_text_8.doStartTag();
    if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
    return false;
  }

  /**
   * Shows the two resource buttons, new image and new attachment, only when the user holds
   * manageResources, taking its handler from the same pool as _jspx_meth_wp_ifauthorized_2. Each
   * title and each visible label is built from two message keys joined by a space reference, and
   * each URL carries a resourceTypeCode parameter.
   */
  private boolean _jspx_meth_wp_ifauthorized_3(PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  wp:ifauthorized
    com.taldaza.aps.tags.CheckPermissionTag _jspx_th_wp_ifauthorized_3 = (com.taldaza.aps.tags.CheckPermissionTag) _jspx_tagPool_wp_ifauthorized_permission.get(com.taldaza.aps.tags.CheckPermissionTag.class);
    _jspx_th_wp_ifauthorized_3.setPageContext(_jspx_page_context);
    _jspx_th_wp_ifauthorized_3.setParent(null);
    _jspx_th_wp_ifauthorized_3.setPermission("manageResources");
    int _jspx_eval_wp_ifauthorized_3 = _jspx_th_wp_ifauthorized_3.doStartTag();
    if (_jspx_eval_wp_ifauthorized_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      do {
        // First button: the new-image link, with the image-new.png icon.
        out.write("<dl class=\"maxiButton\">\n");
        out.write("\t<dt class=\"name\">\n");
        out.write("\t\t<a href=\"");
        if (_jspx_meth_s_url_2(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("\" title=\"");
        if (_jspx_meth_s_text_9(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        // &#32; is the HTML character reference for a space. It makes the two labels in the title
        // read as two words, for example label.new, a space, then label.image.
        out.write("&#32;");
        if (_jspx_meth_s_text_10(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("\"><img src=\"");
        if (_jspx_meth_wp_resourceURL_2(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("administration/img/icons/48x48/image-new.png\" alt=\" \" /><br />\n");
        out.write("\t\t");
        if (_jspx_meth_s_text_11(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        // The same space joins label.new and label.image in the visible label, written by
        // _jspx_meth_s_text_11 and _jspx_meth_s_text_12.
        out.write("&#32;");
        if (_jspx_meth_s_text_12(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("</a>\n");
        out.write("\t</dt>\n");
        out.write("\t<dd class=\"noscreen\">\n");
        out.write("\t\t<p>");
        if (_jspx_meth_s_text_13(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write(".</p>\n");
        out.write("\t</dd>\n");
        out.write("</dl>\n");
        out.write("\n");
        // Second button: the new-attachment link, whose title and label join label.new.male and
        // label.attach with a space.
        out.write("<dl class=\"maxiButton\">\n");
        out.write("\t<dt class=\"name\">\n");
        out.write("\t\t<a href=\"");
        if (_jspx_meth_s_url_3(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("\" title=\"");
        if (_jspx_meth_s_text_14(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("&#32;");
        if (_jspx_meth_s_text_15(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("\"><img src=\"");
        if (_jspx_meth_wp_resourceURL_3(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        // The attach-new.png path follows the resource URL to form this icon's src.
        out.write("administration/img/icons/48x48/attach-new.png\" alt=\" \" /><br />\n");
        out.write("\t\t");
        if (_jspx_meth_s_text_16(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("&#32;");
        if (_jspx_meth_s_text_17(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write("</a>\n");
        out.write("\t</dt>\n");
        out.write("\t<dd class=\"noscreen\">\n");
        out.write("\t\t<p>");
        if (_jspx_meth_s_text_18(_jspx_th_wp_ifauthorized_3, _jspx_page_context))
          return true;
        out.write(".</p>\n");
        out.write("\t</dd>\n");
        out.write("</dl>\n");
        int evalDoAfterBody = _jspx_th_wp_ifauthorized_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_wp_ifauthorized_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_ifauthorized_permission.reuse(_jspx_th_wp_ifauthorized_3);
      return true;
    }
    _jspx_tagPool_wp_ifauthorized_permission.reuse(_jspx_th_wp_ifauthorized_3);
    return false;
  }

  /**
   * Writes the URL for the new action in the resource namespace, with a resourceTypeCode parameter
   * taken from its nested param. Unlike the content URLs, this tag has a body. When doStartTag
   * asks for buffering, the page context pushes a BodyContent, hands it to the handler and
   * receives the body's output, and is then popped so later writes return to the enclosing writer.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_namespace_action.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_2.setPageContext(_jspx_page_context);
    _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_url_2.setAction("new");
    _jspx_th_s_url_2.setNamespace("/do/jacms/Resource");
    int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
    // SKIP_BODY would skip the nested param, leaving the URL without resourceTypeCode.
    if (_jspx_eval_s_url_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      // EVAL_BODY_INCLUDE writes the body straight to the current writer. Only the buffered case
      // needs pushBody and doInitBody, and the popBody below runs under the same condition so that
      // pushes and pops stay paired.
      if (_jspx_eval_s_url_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_url_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_url_2.doInitBody();
      }
      do {
        // The param helper receives this URL handler as its parent, which is how the parameter
        // attaches to this URL.
        if (_jspx_meth_s_param_0(_jspx_th_s_url_2, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_url_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_url_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // Restores the enclosing writer; without this, later markup would land in the URL tag's
        // body buffer instead of the page.
        out = _jspx_page_context.popBody();
      }
    }
    // doEndTag comes after the pop, so the finished URL is written through the enclosing writer
    // into the href attribute.
    if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_namespace_action.reuse(_jspx_th_s_url_2);
      return true;
    }
    _jspx_tagPool_s_url_namespace_action.reuse(_jspx_th_s_url_2);
    return false;
  }

  /**
   * Supplies resourceTypeCode for _jspx_meth_s_url_2 with the literal Image as the tag's body. In
   * the buffered case that text lands in the param's own BodyContent instead of the page, so
   * nothing stray appears in the href.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_url_2, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    _jspx_th_s_param_0.setPageContext(_jspx_page_context);
    _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_url_2);
    _jspx_th_s_param_0.setName("resourceTypeCode");
    int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
    if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_param_0.doInitBody();
      }
      do {
        // With EVAL_BODY_INCLUDE this text would go directly to the writer current at that moment,
        // which is the URL tag's body buffer when that one was pushed.
        out.write("Image");
        int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // The result of popBody is not kept because out is not used again in this method.
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
    return false;
  }

  /**
   * First half of the new-image title: label.new, then the space reference, then label.image,
   * written in that order.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_9.setPageContext(_jspx_page_context);
    _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_9.setName("label.new");
    _jspx_th_s_text_9.doStartTag();
    if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
    return false;
  }

  /**
   * Same steps as _jspx_meth_s_text_9; only the key differs.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_10.setPageContext(_jspx_page_context);
    _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    // label.image follows label.new after a space in the title. _jspx_meth_s_text_11 and
    // _jspx_meth_s_text_12 repeat the same pair for the visible label.
    _jspx_th_s_text_10.setName("label.image");
    _jspx_th_s_text_10.doStartTag();
    if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
    return false;
  }

  /**
   * Same setup as the other resourceURL helpers; here the output is followed by image-new.png.
   */
  private boolean _jspx_meth_wp_resourceURL_2(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:resourceURL
    com.taldaza.aps.tags.ResourceURLTag _jspx_th_wp_resourceURL_2 = (com.taldaza.aps.tags.ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(com.taldaza.aps.tags.ResourceURLTag.class);
    _jspx_th_wp_resourceURL_2.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_wp_resourceURL_2.doStartTag();
    if (_jspx_th_wp_resourceURL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_2);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_2);
    return false;
  }

  /**
   * First half of the visible new-image label, the same key as _jspx_meth_s_text_9 uses for the
   * title.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_11.setPageContext(_jspx_page_context);
    _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_11.setName("label.new");
    _jspx_th_s_text_11.doStartTag();
    if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
    return false;
  }

  /**
   * Second half of the visible new-image label, after the space reference.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_12.setPageContext(_jspx_page_context);
    _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_12.setName("label.image");
    _jspx_th_s_text_12.doStartTag();
    if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
    return false;
  }

  /**
   * Long description for the new-image button, followed by a period.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_13.setPageContext(_jspx_page_context);
    _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_13.setName("menu.resourceAdmin.newImage.long");
    _jspx_th_s_text_13.doStartTag();
    if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
    return false;
  }

  /**
   * Same as _jspx_meth_s_url_2; only the value written by the nested param differs.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_namespace_action.get(org.apache.struts2.views.jsp.URLTag.class);
    _jspx_th_s_url_3.setPageContext(_jspx_page_context);
    _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    // Same action and namespace as _jspx_meth_s_url_2, so the two resource buttons differ in their
    // URLs only by the resourceTypeCode value, Image or Attach.
    _jspx_th_s_url_3.setAction("new");
    _jspx_th_s_url_3.setNamespace("/do/jacms/Resource");
    int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
    if (_jspx_eval_s_url_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_url_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_url_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_url_3.doInitBody();
      }
      do {
        if (_jspx_meth_s_param_1(_jspx_th_s_url_3, _jspx_page_context))
          return true;
        int evalDoAfterBody = _jspx_th_s_url_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_url_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_url_namespace_action.reuse(_jspx_th_s_url_3);
      return true;
    }
    _jspx_tagPool_s_url_namespace_action.reuse(_jspx_th_s_url_3);
    return false;
  }

  /**
   * Same as _jspx_meth_s_param_0, with the value Attach.
   */
  private boolean _jspx_meth_s_param_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_url_3, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_1 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    _jspx_th_s_param_1.setPageContext(_jspx_page_context);
    _jspx_th_s_param_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_url_3);
    // The same parameter name as in _jspx_meth_s_param_0, so both resource buttons fill the same
    // parameter.
    _jspx_th_s_param_1.setName("resourceTypeCode");
    int _jspx_eval_s_param_1 = _jspx_th_s_param_1.doStartTag();
    if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_s_param_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_s_param_1.doInitBody();
      }
      do {
        out.write("Attach");
        int evalDoAfterBody = _jspx_th_s_param_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_s_param_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        _jspx_page_context.popBody();
      }
    }
    if (_jspx_th_s_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_1);
      return true;
    }
    _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_1);
    return false;
  }

  /**
   * First half of the attachment title. It uses label.new.male rather than the label.new key of
   * the image button, so each button can carry its own wording.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_14.setPageContext(_jspx_page_context);
    _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_14.setName("label.new.male");
    _jspx_th_s_text_14.doStartTag();
    if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
    return false;
  }

  /**
   * Second half of the attachment title, written after the space reference.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_15.setPageContext(_jspx_page_context);
    _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_15.setName("label.attach");
    _jspx_th_s_text_15.doStartTag();
    if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
    return false;
  }

  /**
   * Same setup as the other resourceURL helpers; here the output is followed by attach-new.png.
   */
  private boolean _jspx_meth_wp_resourceURL_3(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:resourceURL
    com.taldaza.aps.tags.ResourceURLTag _jspx_th_wp_resourceURL_3 = (com.taldaza.aps.tags.ResourceURLTag) _jspx_tagPool_wp_resourceURL_nobody.get(com.taldaza.aps.tags.ResourceURLTag.class);
    _jspx_th_wp_resourceURL_3.setPageContext(_jspx_page_context);
    _jspx_th_wp_resourceURL_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_wp_resourceURL_3.doStartTag();
    if (_jspx_th_wp_resourceURL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_3);
      return true;
    }
    _jspx_tagPool_wp_resourceURL_nobody.reuse(_jspx_th_wp_resourceURL_3);
    return false;
  }

  /**
   * First half of the visible attachment label, the same key as _jspx_meth_s_text_14 uses for the
   * title.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_16.setPageContext(_jspx_page_context);
    _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_16.setName("label.new.male");
    _jspx_th_s_text_16.doStartTag();
    if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
    return false;
  }

  /**
   * Second half of the visible attachment label, after the space reference.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_17.setPageContext(_jspx_page_context);
    _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_17.setName("label.attach");
    _jspx_th_s_text_17.doStartTag();
    if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
    return false;
  }

  /**
   * Long description for the new-attachment button, the last tag on the page. After it returns
   * false, _jspService reaches the end of its try block normally.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_wp_ifauthorized_3, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    _jspx_th_s_text_18.setPageContext(_jspx_page_context);
    _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wp_ifauthorized_3);
    _jspx_th_s_text_18.setName("menu.resourceAdmin.newAttach.long");
    _jspx_th_s_text_18.doStartTag();
    if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
      return true;
    }
    _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
    return false;
  }
}
